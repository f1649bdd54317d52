#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (run by exec-maven-plugin in generate-sources).
#  0. the source tree: src/main/java and stubs/java, less the paths (files or folders) listed in out-of-build.txt,
#     linked into target/build-src (the build's source root); .aidl files of src/main/aidl -> Java by Debian's aidl
#  1. unzip every AAR that maven-dependency-plugin copied to target/aar-files/{main,test}:
#       main AARs: classes.jar + libs/*.jar -> target/classes, res/ + AndroidManifest.xml -> target/aar/NAME/
#       test AARs (e.g. androidx.test:monitor from Robolectric): classes -> target/test-classes
#     and merge the assets as an Android build does: the main jars' (target/jar-files/main, e.g. the AMap SDK's
#     map_assets) and AARs' assets/, then src/main/assets over them -> target/assets
#  2. aapt (Debian's aapt v1) over src/main/res + every AAR's res/:
#       R.java for the app package and every library package (--extra-packages) -> target/generated-sources/r
#       resources apk (resources.arsc + binary manifest + res + target/assets) -> target/resources.ap_
# Usage: android-prep.sh <basedir> <build-dir> <app-package> <framework-res.apk> [<out-of-build list>]
set -euo pipefail
BASEDIR=$1; OUT=$2; PKG=$3; FRAMEWORK=$4; OOB=${5:-$1/out-of-build.txt}
AAR_DIR="$OUT/aar"
ASSETS="$OUT/assets"
GEN="$OUT/generated-sources/r"
APK="$OUT/resources.ap_"

# ---- 0. sources ----
SRC="$OUT/build-src"
rm -rf "$SRC"; mkdir -p "$SRC"
(cd "$BASEDIR" && python3 - "$SRC" "$OOB" <<'PY'
import os, sys
dst, oob = sys.argv[1], sys.argv[2]
out = set()
if os.path.exists(oob):
    out = {l.strip().rstrip('/') for l in open(oob) if l.strip() and not l.startswith('#')}
def excluded(path):
    parts = path.split('/')
    return any('/'.join(parts[:i]) in out for i in range(1, len(parts) + 1))
n = 0
for root in ('src/main/java', 'stubs/java'):
    for d, _, files in os.walk(root):
        for f in files:
            path = os.path.join(d, f)
            if not f.endswith(('.kt', '.java')) or excluded(path):
                continue
            target = os.path.join(dst, os.path.relpath(path, root))
            os.makedirs(os.path.dirname(target), exist_ok=True)
            os.symlink(os.path.abspath(path), target)
            n += 1
print(f'android-prep: {n} source files in the build')
PY
)
if [ -d "$BASEDIR/src/main/aidl" ]; then
  command -v aidl >/dev/null || { echo "aidl not found: apt-get install -y aidl" >&2; exit 1; }
  find "$BASEDIR/src/main/aidl" -name '*.aidl' | while read -r f; do
    aidl -I"$BASEDIR/src/main/aidl" -o"$SRC" "$f"
  done
fi

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

# extract ZIP DEST  (Info-ZIP unzip if present, else the JDK's jar tool); drops jar signatures
extract() {
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
  rm -rf "$2"/META-INF/*.SF "$2"/META-INF/*.RSA "$2"/META-INF/*.DSA "$2/module-info.class" "$2/META-INF/versions"
}

# ---- 1. AARs ----
rm -rf "$AAR_DIR" "$ASSETS"; mkdir -p "$AAR_DIR" "$ASSETS" "$OUT/classes" "$OUT/test-classes"
for scope in main test; do
  [ -d "$OUT/aar-files/$scope" ] || continue
  classes="$OUT/classes"; [ $scope = test ] && classes="$OUT/test-classes"
  for aar in "$OUT/aar-files/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d="$AAR_DIR/$scope/$(basename "$aar" .aar)"
    extract "$aar" "$d"
    [ -f "$d/classes.jar" ] && extract "$d/classes.jar" "$classes"
    for j in "$d"/libs/*.jar; do [ -e "$j" ] && extract "$j" "$classes"; done
    if [ $scope = main ] && [ -d "$d/assets" ]; then cp -r "$d/assets/." "$ASSETS/"; fi
  done
done
for j in "$OUT/jar-files/main"/*.jar; do
  [ -e "$j" ] || continue
  t="$OUT/jar-assets"; rm -rf "$t"; mkdir -p "$t"
  if command -v unzip >/dev/null; then unzip -qo "$j" 'assets/*' -d "$t" 2>/dev/null || true; else (cd "$t" && jar xf "$j" assets); fi
  if [ -d "$t/assets" ]; then cp -r "$t/assets/." "$ASSETS/"; fi
  rm -rf "$t"
done
if [ -d "$BASEDIR/src/main/assets" ]; then cp -r "$BASEDIR/src/main/assets/." "$ASSETS/"; fi

# AAR res/ is written for aapt2; rewrite the three aapt2-only forms that aapt v1 rejects:
#   <id name="x"/>                          -> <item type="id" name="x"/>   ("Found tag id where item is expected")
#   <attr format="f" name="android:x"/>     -> <attr name="android:x"/>      ("Attribute android:x has already been defined")
find "$AAR_DIR/main" -path '*/res/values*' -name '*.xml' -print0 2>/dev/null | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
#   ="@id/x" forward references in layouts etc. -> ="@+id/x"  ("No resource found that matches the given name")
find "$AAR_DIR/main" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -print0 2>/dev/null | xargs -0 -r sed -i -E \
  -e 's#="@id/#="@+id/#g'

# ---- 2. aapt ----
rm -rf "$GEN"; mkdir -p "$GEN"
args=(package -f -m --auto-add-overlay
      -M "$BASEDIR/src/main/AndroidManifest.xml"
      -I "$FRAMEWORK" -J "$GEN" -F "$APK")
[ -d "$BASEDIR/src/main/res" ] && args+=(-S "$BASEDIR/src/main/res")
[ -d "$BASEDIR/stubs/res" ] && args+=(-S "$BASEDIR/stubs/res")
args+=(-A "$ASSETS")

# R packages of the project's modules and of the stand-ins (src/build/r-packages.txt), then the AARs'
extra=($(grep -v '^#' "$BASEDIR/src/build/r-packages.txt"))
for d in "$AAR_DIR"/main/*/; do
  [ -d "$d" ] || continue
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | grep -o 'package="[^"]*"' | head -1 | cut -d'"' -f2 || true)
    if [ -n "$p" ] && [ "$p" != "$PKG" ]; then extra+=("$p"); fi
  fi
done
if [ ${#extra[@]} -gt 0 ]; then
  args+=(--extra-packages "$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)")
fi

echo "aapt ${args[*]}" > "$OUT/aapt-command.txt"
aapt "${args[@]}"
echo "android-prep: $(ls "$AAR_DIR"/main | wc -l) main AARs, $(ls "$AAR_DIR"/test 2>/dev/null | wc -l) test AARs," \
     "$(find "$GEN" -name R.java | wc -l) R.java files, $(find "$ASSETS" -type f | wc -l) assets, $(stat -c %s "$APK") bytes in $APK"
