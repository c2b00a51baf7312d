#!/usr/bin/env bash
# Unpacks the support libraries' aars and makes R from src/main/res and the libraries' res with aapt.
set -euo pipefail
cd "$(dirname "$0")"
t=${1:-target}
mkdir -p $t/classes $t/generated-sources/r $t/aar-x
res=() pkgs=()
for aar in $t/aar/*.aar; do
  n=$(basename "$aar" .aar); d=$t/aar-x/$n
  [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$aar" -d "$d"; }
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ \
  ${extra:+--extra-packages "$extra"}
