#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin copied the AARs
# to target/aar (compile/runtime scope) and target/test-aar (test scope).
#  1. puts each AAR's classes.jar on the class path: unzipped into target/classes (test AARs: target/test-classes)
#  2. compiles app res + AAR res with Debian's aapt: R.java for the app package, for com.nordetix.rcfcmlibrary
#     and for every AAR's manifest package, plus the resource apk target/kik.ap_ that Robolectric loads.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")"
T=target
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FW" ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi

res=(-S src/main/res)          # app res first: it overrides the libraries' res
pkgs=(com.nordetix.rcfcmlibrary)
for aar in $T/aar/*.aar $T/test-aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  case $aar in
    $T/aar/*)
      unzip -qo "$d/classes.jar" -d $T/classes
      [ -d "$d/res" ] && res+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)") ;;
    *) unzip -qo "$d/classes.jar" -d $T/test-classes ;;
  esac
done

mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res[@]}" -I "$FW" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -A src/main/assets -J $T/generated-sources/r -F $T/kik.ap_
