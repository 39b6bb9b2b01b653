#!/usr/bin/env bash
# Resource step of the Maven build: unpacks the AARs that copy-dependencies left in target/aar-files,
# rewrites the AAR resources that Debian's aapt (v1) rejects, runs aapt (R.java for the app and every
# AAR package, target/resources.ap_), puts each AAR's classes on target/classes and writes Robolectric's
# test_config.properties.  Usage: android-res.sh <basedir> <build directory>
set -euo pipefail
base=$1; target=$2
framework=/usr/share/android-framework-res/framework-res.apk
aars=$target/aar; mkdir -p "$aars" "$target/classes" "$target/generated-sources/r"
shopt -s nullglob

for f in "$target"/aar-files/*.aar; do
  name=$(basename "$f" .aar); dir=$aars/$name
  [ -d "$dir" ] && continue
  mkdir -p "$dir"; (cd "$dir" && jar xf "$f")
  if [ -d "$dir/res" ]; then
    # resource folders for API 30+ name framework resources that API 29's framework-res.apk lacks
    find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
    find "$dir/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
      s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<id name="([^"]+)">\s*</id>}{<item type="id" name="$1"/>}g;
      s{<attr (?:format="[^"]*" )?name="android:[^"]+"(?: format="[^"]*")?\s*/>}{my $a=$&; $a=~s/ format="[^"]*"//; $a}ge;
      s{<dimen name="([^"]+)">([0-9.]+%)</dimen>}{<item type="dimen" format="fraction" name="$1">$2</item>}g;
      s{<macro [^>]*>.*?</macro>}{}gs;
      s{"\@id/}{"\@+id/}g;'
  fi
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] && (cd "$target/classes" && jar xf "$j")
  done
done
rm -rf "$target/classes/META-INF/MANIFEST.MF" "$target/classes/module-info.class" "$target/aar-files"

args=(package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml"
      -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" -S "$base/src/main/res")
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
packages=()
for dir in "$aars"/*/; do
  dir=${dir%/}
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && args+=(-S "$dir/res")
  [ -d "$dir/assets" ] && args+=(-A "$dir/assets")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && packages+=("$p")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
args+=(--extra-packages "$extra")
echo "aapt ${args[*]}" > "$target/aapt-command.txt"
aapt "${args[@]}"

conf=$target/generated-test-resources/com/android/tools; mkdir -p "$conf"
cat > "$conf/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.fenmenex.bounty
PROPS
