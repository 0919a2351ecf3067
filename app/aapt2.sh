#!/bin/bash
# Android resources with Debian's aapt2 (run by Maven in generate-sources):
#  1. compiles each unpacked AAR's res (../libraries/target/aar-unpacked/*/res) and ../src/main/res to flat zips;
#  2. links them (the app's last, so it wins) against framework-res.apk with ../src/main/AndroidManifest.xml
#     and every assets dir into target/android/resources.ap_, writing R.java to target/generated-sources/r;
#  3. makes the app R's inner classes non-final and writes, for each library package with an R.txt,
#     a small R whose inner classes extend the app R's (one id space; the JVM finds the fields in the superclass);
#  4. writes Robolectric's com/android/tools/test_config.properties into target/generated-test-resources.
set -euo pipefail
cd "$(dirname "$0")"
APP_DIR=$(pwd)
ROOT=$(cd .. && pwd)
T=$APP_DIR/target
AARS=$ROOT/libraries/target/aar-unpacked
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$ROOT/src/main/AndroidManifest.xml
RES=$ROOT/src/main/res
ASSETS=$ROOT/src/main/assets
APP_PKG=jp.co.fenvelin.android.magonote
GEN=$T/generated-sources/r
FLAT=$T/android/flat

[ -d "$AARS" ] || { echo "aapt2.sh: $AARS missing (build the libraries module first)" >&2; exit 1; }
mkdir -p "$FLAT" "$T/android"
shopt -s nullglob

overlays=()
assets=()
# 1. library resources (compiled once per unpacked AAR) ...
for dir in "$AARS"/*/; do
  dir=${dir%/}
  name=$(basename "$dir")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    zip=$FLAT/$name.zip
    if [ ! -f "$zip" ] || [ "$dir/.unpacked" -nt "$zip" ]; then
      aapt2 compile --dir "$dir/res" -o "$zip"
    fi
    overlays+=(-R "$zip")
  fi
  if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then
    assets+=(-A "$dir/assets")
  fi
done
# ... and the app's, always compiled afresh, linked last
rm -f "$FLAT/app.zip"
if [ -d "$RES" ] && [ -n "$(ls -A "$RES")" ]; then
  aapt2 compile --dir "$RES" -o "$FLAT/app.zip"
  overlays+=(-R "$FLAT/app.zip")
fi
if [ -d "$ASSETS" ] && [ -n "$(ls -A "$ASSETS")" ]; then
  assets+=(-A "$ASSETS")
fi

# 2. link
rm -rf "$GEN"
mkdir -p "$GEN"
aapt2 link -o "$T/android/resources.ap_" -I "$FRAMEWORK" --manifest "$MANIFEST" \
  "${overlays[@]}" --auto-add-overlay "${assets[@]}" --java "$GEN"

# 3. R classes
APP_R=$GEN/${APP_PKG//.//}/R.java
sed -i 's/public static final class /public static class /' "$APP_R"
declare -A types_of
for dir in "$AARS"/*/; do
  dir=${dir%/}
  [ -s "$dir/R.txt" ] && [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] || continue
  # the first commit's own R classes (androidx.lifecycle.*, androidx.savedstate.ktx) stay as they are
  [ -f "$ROOT/src/main/java/${pkg//.//}/R.java" ] && continue
  types_of[$pkg]="${types_of[$pkg]:-} $(awk '{print $2}' "$dir/R.txt" | sort -u | tr '\n' ' ')"
done
for pkg in "${!types_of[@]}"; do
  out=$GEN/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  {
    echo "/* Written by app/aapt2.sh: the library's resources live in the app's R (one id space). */"
    echo "package $pkg;"
    echo
    echo "public final class R {"
    for type in $(echo ${types_of[$pkg]} | tr ' ' '\n' | sort -u); do
      if grep -q "public static class $type " "$APP_R"; then
        echo "  public static final class $type extends $APP_PKG.R.$type {}"
      fi
    done
    echo "}"
  } > "$out"
done

# 4. Robolectric's view of the build (it reads only these three keys)
CONF=$T/generated-test-resources/robolectric/com/android/tools
mkdir -p "$CONF"
cat > "$CONF/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$T/android/resources.ap_
android_custom_package=$APP_PKG
EOF
