#!/usr/bin/env bash
# Makes R (for com.renralin, the application id's package and each library) and the resource APK with Debian's aapt,
# and writes the test config that tells Robolectric where they are.
set -euo pipefail
base=$1; out=$base/target; aars=$base/android-deps/target/aars
appid=$(sed -n 's/.*APPLICATION_ID = "\([^"]*\)".*/\1/p' "$base/src/main/java/com/renralin/BuildConfig.java")
pkgs=$( (cat "$aars/packages.txt"; echo "$appid") | grep -vx 'androidx.lifecycle.viewmodel.ktx' | sort -u | paste -sd: )
res=(); while read -r d; do res+=(-S "$d"); done < "$aars/res-dirs.txt"
rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -A "$base/src/main/assets" --extra-packages "$pkgs" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.renralin
PROPS
