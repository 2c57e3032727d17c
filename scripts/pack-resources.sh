#!/usr/bin/env bash
# Unpacks the AAR libraries copied to target/aar (their classes onto target/classes, their res for
# aapt), then packs src/main/res with every library's res and src/main/assets in one aapt call that
# writes R for the app's five R packages and for each library package, and writes Robolectric's
# test_config.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
t=${1:-$base/target}
mkdir -p "$t/classes" "$t/aar-x" "$t/aar-classes" "$t/generated-sources/r"
res_args=() pkgs=()
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  x=$t/aar-x/$name
  if [ ! -f "$x/.done" ] || [ "$aar" -nt "$x/.done" ]; then
    rm -rf "$x"; mkdir -p "$x"
    unzip -qo "$aar" -d "$x"
    # aapt 10 knows no <id name=".."/> tag (newer AARs, lifecycle 2.3 and savedstate 1.1): the same id as an item
    [ -d "$x/res" ] && find "$x/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item name="\1" type="id"/>#g' {} +
    touch "$x/.done"
  fi
  [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" -d "$t/aar-classes" -x 'META-INF/*' 2>/dev/null || true
  for j in "$x"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$t/aar-classes" -x 'META-INF/*' 2>/dev/null || true; done
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then res_args+=(-S "$x/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
# The stand-ins' own resources (stubs/res), with R for the stand-in packages that read them
if [ -d stubs/res ]; then res_args+=(-S stubs/res); pkgs+=(com.baidu.mapapi com.geetest.sdk); fi
cp -a "$t/aar-classes/." "$t/classes/"
extra=$(IFS=:; echo "common.app:com.shop.app:com.shop.app.merchants:messager.app:${pkgs[*]}")
rm -rf "$t/r.new"; mkdir -p "$t/r.new"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/r.new" -F "$t/resources.ap_" \
  --custom-package com.app --extra-packages "$extra"
rm -rf "$t/generated-sources/r" && mv "$t/r.new" "$t/generated-sources/r"
mkdir -p "$t/classes/com/android/tools"
cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.app
PROPS
