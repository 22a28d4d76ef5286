#!/bin/bash
# aapt v1 (Debian package `aapt`) resource step.
#  - puts every AAR's classes.jar + libs/*.jar into target/classes (Maven never puts an AAR on a class path)
#  - generates R.java for the app package and for every AAR package (--extra-packages)
#  - packages target/resources.ap_ (binary resources and src/main/assets for Robolectric) and writes the
#    Robolectric test_config.properties into target/test-classes
set -euo pipefail
BASE=$1; TARGET=$2
AAR=$TARGET/aar; FW=/usr/share/android-framework-res/framework-res.apk
RDIR=$TARGET/generated-sources/r; CLS=$TARGET/classes
mkdir -p "$RDIR" "$CLS" "$TARGET/test-classes/com/android/tools"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p "$AAR"
STAMP=$TARGET/.aapt-stamp
if [ -f "$STAMP" ] && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/assets" "$BASE/src/main/AndroidManifest.xml" "$TARGET/aar-files" "$0" -newer "$STAMP" 2>/dev/null | head -1)" ]; then
  echo "aapt: resources up to date"; exit 0
fi
res_args=(); pkgs=()
for f in "$TARGET"/aar-files/*.aar; do
  d=$AAR/$(basename "$f" .aar)
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$f" -d "$d" -x 'jni/*' 'assets/*' 'proguard.txt' 'lint.jar' 'annotations.zip' 'public.txt' 2>/dev/null || [ $? -eq 11 ]
    # classes of the AAR (and its bundled libs/*.jar) go to target/classes: on every class path from here on
    # aapt v1 vs. resources written for aapt2: <id name=x/> -> <item type="id" name=x/>;
    # drop format= on re-declared android: attrs inside declare-styleable (constraintlayout 2.x)
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      # aapt v1 wants an id declared before use: forward "@id/x" -> "@+id/x" outside values/
      find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -x 'META-INF/*' -d "$CLS" 2>/dev/null || [ $? -eq 11 ]; fi
    done
  fi
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  case "$(basename "$d")" in
    # old support library: its res clashes with androidx's (same attr names, other formats):
    # classes only, but its R classes are still generated (from the androidx resources) below
    com.android.support.*|android.arch.*) pkgs+=("$pkg"); continue ;;
  esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res"); pkgs+=("$pkg")
  fi
done
# packages that get an R class with no res of their own: butterknife.R, and the second R package the app imports
pkgs+=(butterknife com.talvaro.boss8quan)
extra=$(IFS=:; echo "${pkgs[*]}")
# app res first: leftmost -S wins
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_args[@]}" -A "$BASE/src/main/assets" \
  -I "$FW" \
  --extra-packages "$extra" \
  -J "$RDIR" -F "$TARGET/resources.ap_"
# compile the (huge: one full R per package) R sources once, here, straight into target/classes,
# so that kotlinc and javac see R as classes and do not re-parse ~90 MB of R.java on every build
find "$RDIR" -name R.java > "$TARGET/r-sources.txt"
javac -nowarn -encoding UTF-8 --release 8 -d "$CLS" @"$TARGET/r-sources.txt" 2>&1 | grep -v '^warning: \[options\]' || true
touch "$STAMP"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$TARGET/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
P
