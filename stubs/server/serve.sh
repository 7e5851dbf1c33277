#!/usr/bin/env bash
# Stand-in for the video list server: python3's http.server serves the list file given (by default
# the sample beside this script) on this machine, at the path that VideoService asks for.
# Usage: serve.sh [LIST.json] [PORT]
set -e
dir=$(mktemp -d)
cp "${1:-$(dirname "$0")/videos.json}" "$dir/videos.json"
exec python3 -m http.server "${2:-8765}" --bind 127.0.0.1 --directory "$dir"
