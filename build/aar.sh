#!/bin/bash
# Puts each AAR's classes on the class path (target/classes) and runs aapt over the app's res/ with
# the AARs' res/ merged in: R for the app and every AAR package, and the resource package and
# test_config.properties that Robolectric loads.
set -e
target=$1
base=$2
aars=$target/aar
classes=$target/classes
mkdir -p "$classes" "$target/generated-sources/r"
for aar in "$aars"/*.aar; do
    dir=${aar%.aar}
    [ -d "$dir" ] && continue
    unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
    [ -d "$dir/res" ] && perl "$base/build/aapt-compat.pl" "$dir/res"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
done
res_args=()
packages=()
for dir in "$aars"/*/; do
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    if [ -f "$dir/AndroidManifest.xml" ]; then
        pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        [ -n "$pkg" ] && packages+=("$pkg")
    fi
done
packages+=(com.ccpp.my2c2psdk)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" \
    -A "$base/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" --extra-packages "$extra" \
    -F "$target/resources.ap_"
# Debian's aapt knows no android:lStar (API 31), which aapt-compat.pl turns into the libraries' own
# lStar attribute: the colour-state-list code that asks for the first reads the second.
find "$target/generated-sources/r" -name R.java -exec sed -i \
    's/^\( *public static final int ColorStateListItem_\)lStar = \([0-9]*\);/&\n\1android_lStar = \2;/' {} +
# R is compiled here: as Kotlin sources, the AARs' R packages would hide those packages' classes.
javac -nowarn -d "$classes" $(find "$target/generated-sources/r" -name R.java)
mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=evcl.energyabsolute.co.th.evcl
PROPS
