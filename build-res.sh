#!/usr/bin/env bash
# Maven puts no AAR on a class path: this unpacks each AAR's classes into target/classes, then links
# the app's res with the AARs' res through Debian's aapt, writing R for the app's package and the
# AARs' packages (target/r) and the resources APK that Robolectric loads (target/res.apk).
set -e
cd target
mkdir -p classes r
res=() packages=()
for aar in aar/*.aar; do
    dir=aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -d classes
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J r -F res.apk
