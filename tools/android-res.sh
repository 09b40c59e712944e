#!/usr/bin/env bash
# Android resources for a plain-Maven build, run by exec-maven-plugin in
# generate-sources, after maven-dependency-plugin:copy-dependencies has put
# the project's AARs in <target>/aar-files/main and every AAR (test scope
# included) in <target>/aar-files/test.
#  1. unpack each AAR into <target>/aar/<groupId>.<artifactId>-<version>/
#  2. its classes.jar (and libs/*.jar) into <target>/classes, or, for a
#     test-only AAR such as androidx.test:monitor, into <target>/test-classes:
#     javac and surefire already have those folders on their class paths
#  3. patch its res/ for Debian's aapt (aapt1) and its API-29 framework-res,
#     which reject what aapt2-built AARs may contain: <id name=".."/>, a
#     format on android:* attrs in <declare-styleable>, forward "@id/x",
#     <dimen>30%</dimen>, <macro>, android:lStar (API 31), res/*-v30+ folders
#  4. run aapt: R.java for the app package and for each library package
#     (--extra-packages) into <target>/generated-sources/r, and the resource
#     package <target>/resources.ap_ that Robolectric loads (binary resources)
# usage: android-res.sh <basedir> <target dir>
set -euo pipefail
BASE=${1:-.}
T=${2:-$BASE/target}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "android-res.sh: no $AAPT: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: no $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }

extract() { # <zip> <dir>: the whole archive, less its manifest and signature files
  mkdir -p "$2"
  if command -v unzip >/dev/null && [ -z "${NO_UNZIP:-}" ]; then
    unzip -qq -o "$1" -d "$2"
  else # the JDK's jar tool
    local zip; zip=$(cd "$(dirname "$1")" && pwd)/$(basename "$1")
    (cd "$2" && jar xf "$zip")
  fi
  rm -f "$2"/META-INF/MANIFEST.MF "$2"/META-INF/*.SF "$2"/META-INF/*.RSA "$2"/META-INF/*.DSA
}

AAR_DIR=$T/aar
GEN=$T/generated-sources/r
rm -rf "$AAR_DIR" "$GEN"
mkdir -p "$AAR_DIR" "$T/classes" "$T/test-classes" "$GEN"

RES_ARGS=()
PKGS=()
for scope in main test; do
  for aar in "$T/aar-files/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    # the test copy holds every AAR: keep only the test-only ones
    if [ $scope = test ] && [ -e "$T/aar-files/main/$name.aar" ]; then continue; fi
    d=$AAR_DIR/$name
    extract "$aar" "$d"
    dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -e "$jar" ]; then extract "$jar" "$dest"; fi
    done
    if [ $scope = main ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # framework-res is API 29: drop res folders for API 30 and up (material >= 1.5)
      find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
      # aapt1 knows neither aapt2's <id name=".."/> shorthand nor a format on a
      # framework attribute inside <declare-styleable> ("already defined")...
      find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' \
        -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g'
      # (<dimen>NN%</dimen>: material >= 1.6; android:lStar: androidx.core >= 1.7,
      #  whose code reads R.styleable.ColorStateListItem_android_lStar: a local
      #  attr "android_lStar" keeps that field; no library res sets android:lStar)
      # ...nor "@id/x" before the "@+id/x" that declares it
      find "$d/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
      RES_ARGS+=(-S "$d/res")
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      if [ -n "$pkg" ]; then PKGS+=("$pkg"); fi
    fi
  done
done

# aapt2 <macro name="m">value</macro> (material >= 1.7): aapt1 has none, so
# substitute every @macro/m by its value and drop the definitions.
MACRO_SED=$T/aar/macros.sed
: > "$MACRO_SED"
for arg in "${RES_ARGS[@]}"; do
  [ "$arg" = -S ] && continue
  { grep -h -o '<macro name="[^"]*">[^<]*</macro>' "$arg"/values*/*.xml 2>/dev/null || true; } |
    sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#\1\t\2#' |
    while IFS=$'\t' read -r m v; do
      v=${v//\\/\\\\}; v=${v//&/\\&}; v=${v//~/\\~}
      printf 's~@macro/%s([^A-Za-z0-9_]|$)~%s\\1~g\n' "$m" "$v"
    done >> "$MACRO_SED"
done
if [ -s "$MACRO_SED" ]; then
  for arg in "${RES_ARGS[@]}"; do
    [ "$arg" = -S ] && continue
    { grep -rl -e '@macro/' -e '<macro ' "$arg" --include='*.xml' || true; } | while read -r f; do
      for pass in 1 2 3; do sed -i -E -f "$MACRO_SED" "$f"; done
      sed -i -E 's#<macro name="[^"]*">[^<]*</macro>##g' "$f"
    done
  done
fi

APP_RES=(); [ -d "$BASE/src/main/res" ] && APP_RES=(-S "$BASE/src/main/res")
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
EXTRA=$(IFS=:; echo "${PKGS[*]}")

# The first -S wins: the app's own res/ overrides the libraries'.
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${APP_RES[@]}" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -J "$GEN" \
  -F "$T/resources.ap_"

# copy-dependencies never removes the AARs of an earlier build (an older
# version, say): drop them so that the next build copies the current set.
rm -rf "$T/aar-files"
