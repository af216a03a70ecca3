#!/usr/bin/env bash
# Compiles the app's resources with Debian's aapt, the way the Android build would:
#  - unpacks the AARs that Maven copied to <target>/aars, puts their classes in <target>/aar-classes and hands
#    their res/ to aapt;
#  - gives each drawable of src/main/res the id that the drawable table (R$drawable.java) records for it;
#  - writes R for the app, com.liu.draw, com.liu.base and each AAR package, the resource package <target>/app.ap_
#    and Robolectric's test_config.properties.
# Usage: build/aapt.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1
framework=$2
table=src/main/java/com/liu/baby/draw/R\$drawable.java

rm -rf "$target/aar" "$target/aar-classes" "$target/res" "$target/generated-sources/r" "$target/test-config"
mkdir -p "$target/aar" "$target/aar-classes" "$target/generated-sources/r" \
    "$target/test-config/com/android/tools"

res_args=()
packages="com.liu.draw:com.liu.base"
for aar in "$target"/aars/*.aar; do
    dir="$target/aar/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$target/aar-classes" && jar xf "$jar")
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt 1 wants <item type="id"> where newer AARs write the short <id name="..."/>
        find "$dir/res" -path '*/values*' -name '*.xml' -exec \
            sed -i -E 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' {} +
        res_args+=(-S "$dir/res")
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    fi
done
rm -rf "$target/aar-classes/META-INF"

# The drawables' ids come from the drawable table, for the drawables that src/main/res holds.
cp -r src/main/res "$target/res"
{
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    find src/main/res -path '*/drawable*' -type f | sed -E 's#.*/##; s#\..*##' | sort -u |
        awk -v table="$table" '
            BEGIN { while ((getline line < table) > 0)
                        if (match(line, /int [A-Za-z0-9_]+ = 0x7f07[0-9a-f]+/)) {
                            split(substr(line, RSTART + 4, RLENGTH - 4), kv, " = "); id[kv[1]] = kv[2] } }
            ($0 in id) { printf "    <public type=\"drawable\" name=\"%s\" id=\"%s\"/>\n", $0, id[$0] }'
    echo '</resources>'
} > "$target/res/values/public_drawables.xml"

# aapt 1 keeps type 1 for attr: the anims take type 2 here, and AnimTypeSwap swaps the two types afterwards.
sed -i -E 's#(type="anim" [^>]*id="0x7f)01#\102#' "$target/res/values/public.xml"

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S "$target/res" "${res_args[@]}" "${assets[@]}" \
    -I "$framework" -J "$target/generated-sources/r" -F "$target/app.ap_" --extra-packages "$packages"
java build/AnimTypeSwap.java "$target/app.ap_" "$target/generated-sources/r"

cat > "$target/test-config/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$(cd "$target" && pwd)/app.ap_
android_custom_package=com.liu.baby.draw
EOF
