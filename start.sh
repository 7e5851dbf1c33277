#!/usr/bin/env bash
# Starts the stand-in list server with the sample list (or the list file given), then the app under
# Robolectric from its launcher activity; prints the titles that the main screen lists and saves a
# screenshot of it. Usage: ./start.sh [LIST.json]
set -eo pipefail
cd "$(dirname "$0")"
port=8765
bash stubs/server/serve.sh "${1:-stubs/server/videos.json}" $port >/dev/null 2>&1 &
server=$!
trap 'kill $server' EXIT
for _ in $(seq 50); do python3 -c "import socket; socket.create_connection(('127.0.0.1', $port))" 2>/dev/null && break; sleep 0.2; done
mvn -q -B -Dstyle.color=never test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false -Dvideos.url=http://127.0.0.1:$port/ \
  -Dscreenshot="$PWD/target/main-screen.png" 2>&1 | grep -v 'Robolectric\] WARN\|Invalid ID'
