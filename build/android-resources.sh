#!/usr/bin/env bash
# Does what the Android Gradle plugin would for this plain Maven build: unpacks the aar
# dependencies (classes into target/classes, test-only ones into target/test-classes), runs
# Debian's aapt to make R and the resource apk, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
out=target/aar-unpacked gen=target/generated-sources/r
rm -rf "$out" "$gen" && mkdir -p "$out" "$gen" target/classes target/test-classes
res=() pkgs=(com.obvadex.library.common)

unpack() { # aar file, classes dir
    local dir=$out/$(basename "$1" .aar) jar
    unzip -qo "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
    if [ -d "$dir/res" ]; then
        # Debian's aapt rejects <id name="x"/> in library values
        find "$dir/res" -path '*/values*' -name '*.xml' \
            -exec sed -i -E 's#<id name="([^"]+)"( */>|></id>)#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$dir/res")
    fi
    if [ -d "$dir/res" ] || [ -s "$dir/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
}

for aar in target/aars/*.aar; do unpack "$aar" target/classes; done
for aar in target/test-aars/*.aar; do
    [ -f "target/aars/$(basename "$aar")" ] || unpack "$aar" target/test-classes
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" -F target/resources.ap_ \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"

# A hand-written R$<type>.java stands for that nested class of its package's R
for table in $(find src/main/java -name 'R$*.java'); do
    dir=$(dirname "${table#src/main/java/}") type=$(basename "$table" .java)
    if [ -f "$gen/$dir/R.java" ]; then
        perl -0pi -e "s/\n    public static final class ${type#R\$} \{.*?\n    \}\n/\n/s" "$gen/$dir/R.java"
    fi
done

package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -n 1)
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/target/resources.ap_
android_custom_package=$package
PROPS
