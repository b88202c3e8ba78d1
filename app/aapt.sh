#!/bin/sh
# aapt.sh MANIFEST APP_RES AAR_DIR FRAMEWORK_APK R_GEN_DIR RESOURCE_APK EXTRA_PACKAGES
# Links the app's res and every unpacked AAR's res (libs/target/aar/*/res) with aapt 1, writes R.java
# for the manifest's package, the project's other R packages (EXTRA_PACKAGES, colon-separated) and
# every library package, and the resource package that Robolectric loads.
set -eu
manifest=$1; appres=$2; aars=$3; framework=$4; gen=$5; apk=$6; P=$7
rm -rf "$gen"; mkdir -p "$gen" "$(dirname "$apk")"
S=""
for d in "$aars"/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # a library needs its own R class if its R.txt lists symbols
  if [ -s "$d/R.txt" ]; then P="$P:$pkg"; fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then S="$S -S $d/res"; fi
done
# app res first: with several -S the first match wins; --auto-add-overlay lets library-only resources in
A=""; [ -d "$appres/../assets" ] && A="-A $appres/../assets"
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$manifest" -S "$appres" $S $A \
  -I "$framework" \
  -J "$gen" --extra-packages "$P" \
  -F "$apk"
# core >= 1.7 refers to R.styleable.ColorStateListItem_android_lStar (API 31 attr, absent from API-29 framework-res
# and removed from core's res by unpack-aars.sh): alias it to the index of core's own lStar attr
find "$gen" -name R.java -exec sed -i -E 's/^([[:space:]]*)public static int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static int ColorStateListItem_android_lStar = \2;/' {} +
