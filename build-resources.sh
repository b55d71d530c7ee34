#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources) after copy-dependencies has put the library AARs in
# target/aar. Unpacks each AAR, puts its classes on the class path (androidx.test's on the test
# class path), links the app's resources with the libraries' through Debian's aapt into R classes
# and target/resources.ap_, and tells Robolectric where that apk and the manifest are.
# Argument: the framework-res.apk that aapt links against.
set -euo pipefail
cd "$(dirname "$0")"
t=target
res=()
packages=()
for aar in "$t"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$t/aar-unpacked/$name"
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    case "$name" in
        androidx.*) out="$t/test-classes" ;;
        *) out="$t/classes" ;;
    esac
    mkdir -p "$out"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
    done
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)" \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -I "$1" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.apple.math.calculator
PROPS
