#!/usr/bin/env bash
# Unpacks the AAR dependencies (their classes into target/classes) and compiles the app's and their
# resources with aapt into target/res.apk and the R classes in target/gen.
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
