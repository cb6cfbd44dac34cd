#!/usr/bin/env bash
# Maven's generate-sources step for Android without an SDK: unpacks the AARs that
# copy-dependencies left in target/aars (their classes go to target/classes, their resources to
# aapt), installs Debian's aapt when missing, then writes the R classes and the resources apk
# that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
framework=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null || [ ! -f "$framework" ]; then
  sudo=""; [ "$(id -u)" = 0 ] || sudo=sudo
  $sudo apt-get update -qq
  DEBIAN_FRONTEND=noninteractive $sudo apt-get install -y -qq aapt android-framework-res >/dev/null
fi

mkdir -p "$target/classes" "$target/aar" "$target/android" "$target/generated-sources/r"
res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "../../../$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$target/classes" && jar xf "../../$jar" && rm -f META-INF/MANIFEST.MF)
    done
    if [ -d "$dir/res" ]; then
      # aapt 1 takes <item type="id"> only, and no format on attributes of the android namespace.
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr) format="[^"]*" (name="android:[^"]*")#\1 \2#g' {} +
    fi
    touch "$dir/.done"
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done

# Some library layouts use @id/x before any @+id/x: declare every id once.
ids="$target/android/ids/values"
mkdir -p "$ids"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res "$target"/aar/*/res 2>/dev/null | sed 's#@+id/##' | sort -u |
    sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'
} > "$ids/ids.xml"

extra=$(printf '%s\n' "${packages[@]}" | grep -v '^com.mx.lanlelin.tool.pdfreader$' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res_args[@]}" -S "$target/android/ids" \
  -J "$target/generated-sources/r" --custom-package com.mx.lanlelin.tool.pdfreader \
  --extra-packages "$extra" -F "$target/android/resources.ap_"
