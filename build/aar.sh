#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (it puts none on a class path) and runs aapt over the app's
# resources and theirs: classes go to target/aar-classes (test-only ones to target/aar-test-classes),
# R.java to target/generated-sources/r, the packaged resources to target/resources.ap_.
set -euo pipefail
target=$1
base=$(cd "$target/.." && pwd)
aars=$target/aars
rm -rf "$aars" "$target/aar-classes" "$target/aar-test-classes" "$target/generated-sources/r" "$target/generated-sources/dagger"
mkdir -p "$aars" "$target/aar-classes" "$target/aar-test-classes" "$target/generated-sources/r"
tr ':' '\n' < "$target/aar-paths.txt" | grep . > "$aars/main.txt" || true
tr ':' '\n' < "$target/aar-test-paths.txt" | grep . | grep -vxF -f "$aars/main.txt" > "$aars/test.txt" || true
res_args=()
packages=()
unpack() { # list, classes folder
  local n=0
  while read -r aar; do
    n=$((n + 1))
    local dir=$aars/$2-$n
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -qq -o "$jar" -d "$3" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; }
    done
    if [ "$2" = main ]; then
      [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done < "$1"
}
unpack "$aars/main.txt" main "$target/aar-classes"
unpack "$aars/test.txt" test "$target/aar-test-classes"
extra=$(IFS=:; echo "me.common:${packages[*]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"
# aapt writes Manifest.java for the app's own permission; the sources hold that class already.
rm -f "$target/generated-sources/r/com/ralvenex/medical/Manifest.java"
