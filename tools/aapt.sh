#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to <target>/aar (its classes go to <target>/classes), then makes
# the R classes and the resource APK that Robolectric reads from src/main/res and the AARs' res.
# Run by Maven: tools/aapt.sh <target dir> <framework-res.apk>
set -eu
target=$(cd "$1" && pwd)
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/classes"
res=(-S src/main/res)
packages=com.bytedance.sdk.openadsdk:com.lantatix.base
for aar in "$target"/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  [ -f "$dir/classes.jar" ] && (cd "$target/classes" && jar xf "$dir/classes.jar")
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages=$packages:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)
done
# Robolectric reads the assets from the resource APK
[ -d src/main/assets ] && res+=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml "${res[@]}" \
  --extra-packages "$packages" -I "$2" -F "$target/resources.ap_"
