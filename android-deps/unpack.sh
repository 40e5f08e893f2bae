#!/usr/bin/env bash
# Unpacks each AAR into target/aars/<name>/, rewrites the two resource forms that Debian's aapt 10 can't read
# (in the copies only), and lists each library's res folder and manifest package for the app's aapt step.
set -euo pipefail
target=$1
rm -rf "$target/aars"; mkdir -p "$target/aars"
: > "$target/aars/res-dirs.txt"; : > "$target/aars/packages.txt"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar); dir="$target/aars/$name"
  mkdir -p "$dir"; (cd "$dir" && unzip -qo "$aar")
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> "$target/aars/packages.txt"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr) format="[^"]*" (name="android:[^"]*")#\1 \2#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
    echo "$dir/res" >> "$target/aars/res-dirs.txt"
  fi
done
