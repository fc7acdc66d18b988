#!/bin/bash
# build-res.sh -- run by Maven (exec-maven-plugin, phase generate-sources) after
# maven-dependency-plugin has copied the AARs to target/aar-main (compile+runtime)
# and target/aar-all (all scopes).
#  1. unpacks each AAR; its classes.jar (and libs/*.jar) go into target/classes
#     (test AARs: target/test-classes), so they are on every class path Maven builds;
#  2. copies the AARs' res/ and the app's res/ to target/res/, rewriting the few
#     aapt2-only constructs that Debian's aapt (aapt1, API 29 framework) rejects;
#  3. runs aapt: target/resources.apk (arsc + binary XML + manifest + assets) and
#     R.java for the app package and every library package that has resources;
#  4. compiles the R classes into target/classes;
#  5. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail; shopt -s inherit_errexit
cd "$(dirname "$0")"
T=target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=src/main/AndroidManifest.xml
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "build-res.sh: needs 'apt-get install -y aapt android-framework-res'" >&2; exit 1; }
JAVAC=javac; [ -n "${JAVA_HOME:-}" ] && [ -x "$JAVA_HOME/bin/javac" ] && JAVAC=$JAVA_HOME/bin/javac
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $MANIFEST | head -1)

# --- 1. AAR classes -------------------------------------------------------
unpack() { # $1: folder of .aar files, $2: class output folder, $3: folder of AARs to skip
  local aar n d j
  mkdir -p "$2"
  for aar in "$T/$1"/*.aar; do
    [ -e "$aar" ] || continue
    n=$(basename "$aar" .aar); d=$T/aar/$n
    [ -n "${3:-}" ] && [ -e "$T/$3/$n.aar" ] && continue
    if [ ! -f "$d/.unpacked" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"; touch "$d/.unpacked"; fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -q -o "$j" -d "$2"
    done
    echo "$n"
  done
  # a module-info.class would turn the class folder into a module for javac
  rm -rf "$2/module-info.class" "$2/META-INF/versions" "$2/META-INF/MANIFEST.MF"
}
MAIN_AARS=$(unpack aar-main $T/classes)
unpack aar-all $T/test-classes aar-main >/dev/null

# --- 2. resources, sanitised for aapt1 --------------------------------------
rm -rf $T/res && mkdir -p $T/res
sanitize() { # $1: res folder (a copy)
  # qualifiers -v30 and up need a newer framework than aapt's API 29 one
  find "$1" -mindepth 1 -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
  # aapt2 <macro>: expand @macro/x where used, then drop the definitions
  grep -rhoE '<macro name="[^"]*">[^<]*</macro>' "$1" \
    | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s|@macro/\1([<"])|\2\\1|g#' > $T/res/macros.sed || true
  if [ -s $T/res/macros.sed ]; then
    echo 's#<macro name="[^"]*">[^<]*</macro>##g' >> $T/res/macros.sed
    find "$1" -name '*.xml' -exec sed -i -E -f $T/res/macros.sed {} +
  fi
  find "$1" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name=("[^"]*")\s*/>#<item type="id" name=\1/>#g' \
    -e 's#<attr format="[^"]*" name="android:([^"]*)"#<attr name="android:\1"#g' \
    -e 's#<attr name="android:([^"]*)" format="[^"]*"#<attr name="android:\1"#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' {} +
  # aapt1 wants an id declared (@+id) before a plain @id reference
  find "$1" \( -path '*/layout*/*.xml' -o -path '*/menu*/*.xml' \) -exec sed -i 's#"@id/#"@+id/#g' {} +
}
S=() ; EXTRA=()
if [ -d src/main/res ]; then cp -r src/main/res $T/res/_app; sanitize $T/res/_app; S+=(-S $T/res/_app); fi
for n in $MAIN_AARS; do
  d=$T/aar/$n
  if [ -d "$d/res" ]; then cp -r "$d/res" "$T/res/$n"; sanitize "$T/res/$n"; S+=(-S "$T/res/$n"); fi
  # a library needs its own R class if its R.txt is not empty
  if [ -s "$d/R.txt" ]; then EXTRA+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
A=(); [ -d src/main/assets ] && A=(-A src/main/assets)

# --- 3. aapt ------------------------------------------------------------------
rm -rf $T/generated-sources/r $T/resources.apk && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M $MANIFEST "${S[@]}" "${A[@]}" -I "$FW" \
  -J $T/generated-sources/r -F $T/resources.apk \
  --extra-packages "$(printf '%s\n' "${EXTRA[@]}" | sort -u | { grep -vx "$PKG" || true; } | paste -sd:)" \
  2> >(grep -v '^W/ResourceType' >&2)

# --- 4. R classes ---------------------------------------------------------------
"$JAVAC" -nowarn -encoding UTF-8 --release 17 -d $T/classes $(find $T/generated-sources/r -name R.java)

# --- 5. Robolectric's build-system API ---------------------------------------------
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$T/resources.apk
android_custom_package=$PKG
EOF
echo "build-res.sh: $(echo $MAIN_AARS | wc -w) AARs, R for $PKG + ${#EXTRA[@]} libraries, $T/resources.apk"
