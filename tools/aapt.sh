#!/bin/bash
# Resource step of the build, run by maven-antrun-plugin in generate-sources:
#  1. unpacks the AARs that maven-dependency-plugin copied to target/aar-files into target/aars/NAME
#  2. rewrites each AAR's res/ for the API 29 platform table (ResPrep.java) into target/aar-res/NAME
#  3. Debian's aapt2 compiles those and src/main/res, and links them into target/resources.ap_, every resource
#     that the checked-in R.java files name pinned to their id (StableIds.java: --stable-ids); writes R.txt.
#     (aapt v1 can't: it insists on attr being the first type, and those files give attr 0x7f04.)
#  4. RGen.java writes one small R.java per AAR package (that AAR's symbols, the app's ids)
#  5. writes Robolectric's com/android/tools/test_config.properties into target/test-classes
# usage: aapt.sh PLATFORM [DROP_ATTRS_FILE|-]     (env MAX_API=N: leave out res dirs -vM, M > N)
#   PLATFORM: resource table for -I: Debian's framework-res.apk
set -euo pipefail
PLATFORM="${1:-/usr/share/android-framework-res/framework-res.apk}"
DROP="${2:--}"
HERE=$(cd "$(dirname "$0")" && pwd)
T=target
AARS=$T/aars
RES=$T/aar-res
FLAT=$T/aapt2
GEN=$T/generated-sources/aapt
OUT=$T/resources.ap_
MANIFEST=src/main/AndroidManifest.xml
APP_PKG=$(grep -oE 'package="[^"]+"' "$MANIFEST" | head -1 | cut -d'"' -f2)

mkdir -p "$AARS"
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  if [ ! -d "$AARS/$n" ]; then mkdir -p "$AARS/$n"; (cd "$AARS/$n" && jar xf "$OLDPWD/$f"); fi
done

resdirs=()
prep=()
rtxt=()
for d in "$AARS"/*/; do
  d=${d%/}; n=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    resdirs+=("$RES/$n")
    prep+=("$d/res" "$RES/$n")
  fi
  if [ -f "$d/AndroidManifest.xml" ] && [ -s "$d/R.txt" ]; then
    p=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
    if [ -n "$p" ] && [ ! -f "src/main/java/${p//.//}/R.java" ]; then rtxt+=("$p=$d/R.txt"); fi
  fi
done
rm -rf "$RES" "$GEN" "$FLAT"; mkdir -p "$GEN" "$FLAT/r" "$T/aapt-symbols" "$T/test-classes/com/android/tools"
java ${MAX_API:+-Dmax.api=$MAX_API} "$HERE/ResPrep.java" "$DROP" "${prep[@]}"

overlays=()
for d in "${resdirs[@]}" src/main/res; do
  z="$FLAT/$(basename "$(dirname "$d")")-$(basename "$d").zip"
  aapt2 compile --dir "$d" -o "$z"
  overlays+=(-R "$z")
done
java "$HERE/StableIds.java" "$APP_PKG" "$FLAT/stable-ids.txt" src/main/java "${resdirs[@]}" src/main/res
# the app's own R classes are checked in: aapt2's R.java for its package goes to a throwaway dir
aapt2 link --auto-add-overlay -I "$PLATFORM" --manifest "$MANIFEST" --stable-ids "$FLAT/stable-ids.txt" \
  "${overlays[@]}" --java "$FLAT/r" --output-text-symbols "$T/aapt-symbols/R.txt" -o "$OUT" 2>&1 \
  | grep -v "warn: generated id 'android:id/" || true
[ -s "$OUT" ]

java "$HERE/RGen.java" "$T/aapt-symbols/R.txt" "$GEN" "${rtxt[@]}"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$(pwd)/$MANIFEST
android_resource_apk=$(pwd)/$OUT
android_custom_package=$APP_PKG
EOP
echo "aapt2: linked against $PLATFORM; $(find "$GEN" -name R.java | wc -l) R.java, $(du -sh "$GEN" | cut -f1)"
