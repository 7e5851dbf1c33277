#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the AARs that it copied into target/, puts their
# classes on the class path, and links the app's and the AARs' resources with Debian's aapt into
# R classes and the resource APK that Robolectric reads.
set -e
cd "$(dirname "$0")"
unpack() { # $1: folder of copied AARs, $2: where their classes go
  mkdir -p "$2"
  for aar in "$1"/*/*.aar; do
    d=${aar%.aar}
    rm -rf "$d" && unzip -qo "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$2"; fi
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"); fi
  done
}
unpack target/test-aar target/test-aar-classes
res=() pkgs=() # the test-only AARs' resources are not linked
unpack target/aar target/classes
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.ap_
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.seltara.sivaji.ganesan.old.songs
EOF
