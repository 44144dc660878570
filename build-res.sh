#!/usr/bin/env bash
# Unpacks the AARs' classes into target/classes; aapt compiles their and the app's res and R classes.
set -e
cd target
mkdir -p gen classes
res="-S ../src/main/res" packages=""
for aar in aars/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d classes -x 'META-INF/*'; fi
  if [ -d "$dir/res" ]; then
    res="$res -S $dir/res"
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "${packages#:}" -J gen -M ../src/main/AndroidManifest.xml \
  $res -I /usr/share/android-framework-res/framework-res.apk -F res.apk
