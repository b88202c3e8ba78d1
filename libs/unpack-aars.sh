#!/bin/sh
# unpack-aars.sh DEPS_DIR CLASSES_DIR AAR_DIR
#  - every DEPS_DIR/*.aar: unzip to AAR_DIR/NAME, merge classes.jar (+ libs/*.jar) into CLASSES_DIR,
#    clean AAR_DIR/NAME/res so that aapt v1 accepts it
#  - every DEPS_DIR/*.jar: merge into CLASSES_DIR
set -eu
deps=$1; classes=$2; aars=$3
rm -rf "$aars"; mkdir -p "$aars" "$classes"
merge() { unzip -qo "$1" -d "$classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/versions/*' 'module-info.class'; }
for f in "$deps"/*.aar; do
  n=$(basename "$f" .aar); d="$aars/$n"
  mkdir -p "$d"; unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && merge "$d/classes.jar"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && merge "$j"; done
  [ -d "$d/res" ] || continue
  # aapt v1 fixes: <id name=x/> -> <item type="id" .../>; no format= on android: attrs (aapt v1 says "already defined")
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>##g' {} +
  # aapt v1 needs ids declared before use: forward @id/ refs in layouts -> @+id/
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
done
for f in "$deps"/*.jar; do [ -f "$f" ] && merge "$f"; done
# SmartRefreshLayout and ARouter are published against the support library: point them at androidx
python3 "$(dirname "$0")/jetify.py" "$classes" com/scwang/smart com/alibaba/android/arouter
exit 0
