#!/usr/bin/env bash
# Android AAR/resource step for a plain Maven build. Run by exec-maven-plugin in generate-sources, after
# maven-dependency-plugin copy-dependencies put every AAR into $TARGET/aars/main (compile/runtime scope)
# and $TARGET/aars/test (test scope) as <groupId>.<artifactId>-<version>.aar.
# (unpack-dependencies cannot be used: plexus-archiver has no 'aar' unarchiver.)
#  0. unzips each .aar into a directory of the same name
#  1. extracts each AAR's classes.jar (+ libs/*.jar) into target/classes (test AARs: target/test-classes)
#  2. aapt2 compile: each AAR's res/ and src/main/res
#  3. aapt2 link against framework-res.apk -> target/aapt/resources.apk, and R.java (final ids) for the
#     app package, every AAR manifest package and $EXTRA_PACKAGES -> target/generated-sources/r
#  4. writes com/android/tools/test_config.properties into test-classes (Robolectric binary resources)
# Every step is skipped when its inputs did not change, so a rebuild does not recompile the R classes.
set -euo pipefail
: "${BASEDIR:?}" "${TARGET:?}" "${CLASSES:?}" "${TEST_CLASSES:?}" "${FRAMEWORK_APK:?}"
AAPT2="${AAPT2:-aapt2}"
JAR="${JAR:-jar}"
EXTRA_PACKAGES="${EXTRA_PACKAGES:-}"
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
APP_RES="$BASEDIR/src/main/res"
APP_ASSETS="$BASEDIR/src/main/assets"
WORK="$TARGET/aapt"
GEN="$TARGET/generated-sources/r"
APK="$WORK/resources.apk"
shopt -s nullglob

command -v "$AAPT2" >/dev/null || { echo "aapt2 not found (Debian: apt-get install aapt)" >&2; exit 1; }
[ -f "$FRAMEWORK_APK" ] || { echo "$FRAMEWORK_APK missing (Debian: apt-get install android-framework-res)" >&2; exit 1; }
mkdir -p "$CLASSES" "$TEST_CLASSES" "$WORK/lib" "$WORK/app" "$WORK/stamps"

# unzip is much faster than starting a JVM per archive; the JDK's jar tool is the fallback
if command -v unzip >/dev/null; then extract() { unzip -qo "$1" -d "$2"; }
else extract() { (cd "$2" && "$JAR" xf "$1"); }; fi
manifest_package() { { grep -o '[[:space:]]package="[^"]*"' "$1" || true; } | head -1 | sed 's/.*package="\([^"]*\)"/\1/'; }

# 0. unzip AARs ----------------------------------------------------------------------------------
for f in "$TARGET"/aars/main/*.aar "$TARGET"/aars/test/*.aar; do
  d="${f%.aar}"
  if [ ! -f "$d/.unpacked" ] || [ "$f" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"
    extract "$f" "$d"
    touch "$d/.unpacked"
  fi
done

# 1. library classes ---------------------------------------------------------------------------
# When the set of AARs changed (a dependency removed or its version changed; pom.xml makes
# maven-clean-plugin delete the copied .aar files each build so stale ones disappear), drop
# everything derived from the old set, including target/classes (javac/kotlinc rebuild it).
current_aars="$(cd "$TARGET/aars" && ls -d main/*.aar test/*.aar 2>/dev/null | sort || true)"
if [ "$current_aars" != "$(cat "$WORK/aars.list" 2>/dev/null)" ]; then
  for d in "$TARGET"/aars/main/*/ "$TARGET"/aars/test/*/; do [ -f "${d%/}.aar" ] || rm -rf "$d"; done
  [ -f "$WORK/aars.list" ] && rm -rf "$CLASSES" "$TEST_CLASSES" "$WORK/lib"
  rm -rf "$WORK/stamps"
  mkdir -p "$CLASSES" "$TEST_CLASSES" "$WORK/lib" "$WORK/stamps"
fi
# stamps are dropped if an output dir was wiped (its sentinel file is gone)
[ -f "$CLASSES/.aar-classes" ] || rm -f "$WORK"/stamps/main-*
[ -f "$TEST_CLASSES/.aar-classes" ] || rm -f "$WORK"/stamps/test-*
extract_classes() { # <aar-dir> <dest-dir> <stamp>
  local aar="$1" dest="$2" stamp="$3" j
  [ -f "$stamp" ] && [ "$stamp" -nt "$aar/.unpacked" ] && return 0
  for j in "$aar/classes.jar" "$aar"/libs/*.jar; do
    if [ -f "$j" ]; then extract "$j" "$dest"; fi
  done
  touch "$stamp"
}
main_aars=("$TARGET"/aars/main/*/)
test_aars=("$TARGET"/aars/test/*/)
for a in "${main_aars[@]}"; do a="${a%/}"; extract_classes "$a" "$CLASSES" "$WORK/stamps/main-$(basename "$a")"; done
for a in "${test_aars[@]}"; do a="${a%/}"; extract_classes "$a" "$TEST_CLASSES" "$WORK/stamps/test-$(basename "$a")"; done
touch "$CLASSES/.aar-classes" "$TEST_CLASSES/.aar-classes"
printf '%s\n' "$current_aars" > "$WORK/aars.list"
# never let a library turn the app into a named module; drop jar manifests/signatures
rm -f "$CLASSES/module-info.class" "$TEST_CLASSES/module-info.class" \
      "$CLASSES"/META-INF/versions/*/module-info.class "$TEST_CLASSES"/META-INF/versions/*/module-info.class \
      "$CLASSES"/META-INF/MANIFEST.MF "$CLASSES"/META-INF/*.SF "$CLASSES"/META-INF/*.RSA "$CLASSES"/META-INF/*.DSA

# 2. aapt2 compile -------------------------------------------------------------------------------
packages=()
overlays=()
for a in "${main_aars[@]}"; do           # sorted by groupId.artifactId; later overlays win
  a="${a%/}"; name="$(basename "$a")"
  if [ -f "$a/AndroidManifest.xml" ]; then
    pkg="$(manifest_package "$a/AndroidManifest.xml")"
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
  if [ -d "$a/res" ] && [ -n "$(ls -A "$a/res")" ]; then
    flat="$WORK/lib/$name.zip"
    if [ ! -f "$flat" ] || [ "$a/.unpacked" -nt "$flat" ]; then
      "$AAPT2" compile --dir "$a/res" -o "$flat"
    fi
    overlays+=(-R "$flat")
  fi
done
if [ -d "$APP_RES" ]; then
  app_flat="$WORK/app/app.zip"
  if [ ! -f "$app_flat" ] || [ -n "$(find "$APP_RES" -newer "$app_flat" -print -quit)" ]; then
    rm -f "$app_flat"
    "$AAPT2" compile --dir "$APP_RES" -o "$app_flat"
  fi
  overlays+=(-R "$app_flat")               # last: the app overrides every library
fi

# 3. aapt2 link ----------------------------------------------------------------------------------
extra="$(printf '%s\n' "${packages[@]}" $(echo "$EXTRA_PACKAGES" | tr ':,' '  ') | sed "/^$/d" | sort -u | paste -sd: -)"
assets=()
[ -d "$APP_ASSETS" ] && assets=(-A "$APP_ASSETS")
link=("$AAPT2" link -I "$FRAMEWORK_APK" --manifest "$MANIFEST" --auto-add-overlay
      --java "$WORK/gen" --extra-packages "$extra" "${assets[@]}" "${overlays[@]}" -o "$APK")
args_file="$WORK/link.args"
if [ ! -f "$APK" ] || [ ! -d "$GEN" ] || [ "$(printf '%s\n' "${link[@]}")" != "$(cat "$args_file" 2>/dev/null)" ] \
   || [ -n "$(find "$MANIFEST" "$WORK/lib" "$WORK/app" "${assets[@]:1}" -newer "$APK" -print -quit)" ]; then
  echo "+ ${link[*]}"
  rm -rf "$WORK/gen"; rm -f "$APK"
  "${link[@]}"
  printf '%s\n' "${link[@]}" > "$args_file"
  # one full R.java per package (~2.5 MB each, mostly javadoc): drop the comments, javac is ~1/3 faster
  find "$WORK/gen" -name R.java -exec perl -0pi -e 's#/\*\*.*?\*/\n?##gs' {} +
  # publish R.java files, touching only the ones whose content changed (keeps javac incremental)
  mkdir -p "$GEN"
  (cd "$WORK/gen" && find . -name '*.java') | while read -r f; do
    if ! cmp -s "$WORK/gen/$f" "$GEN/$f"; then mkdir -p "$(dirname "$GEN/$f")"; cp "$WORK/gen/$f" "$GEN/$f"; fi
  done
  (cd "$GEN" && find . -name '*.java') | while read -r f; do [ -f "$WORK/gen/$f" ] || rm -f "$GEN/$f"; done
  find "$GEN" -mindepth 1 -type d -empty -delete
else
  echo "android resources up to date: $APK"
fi

# 4. Robolectric test config (same keys the Android Gradle plugin writes) -------------------------
app_pkg="${APP_PACKAGE:-$(manifest_package "$MANIFEST")}"
mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_merged_assets=$APP_ASSETS
android_custom_package=$app_pkg
EOF
