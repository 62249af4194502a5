#!/usr/bin/env bash
# Puts the classes of the support AARs on the class path and packs the app's resources with Debian's aapt,
# every resource pinned to the id that the committed R.java gives it (build/public.py).
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target/classes
for aar in target/aar/*.aar; do
    unzip -qo "$aar" classes.jar -d target/aar-tmp >/dev/null 2>&1 || continue
    unzip -qo target/aar-tmp/classes.jar -d target/classes -x 'META-INF/*' || true
    rm -f target/aar-tmp/classes.jar
done
python3 build/public.py
aapt package -f -M src/main/AndroidManifest.xml -S target/res -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
