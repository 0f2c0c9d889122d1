#!/bin/bash
# Build step, run by maven-antrun in generate-sources after dependency:copy. Unpacks the AARs and jars
# in target/aar/{main,test} into target/classes and target/test-classes (already on Maven's class
# paths), links the app's resources with those of the AARs by Debian's aapt into R classes and
# target/resources.ap_, and writes Robolectric's test_config.properties.
set -e
top=$PWD
cd target
mkdir -p classes test-classes/com/android/tools r unpacked
res= pkgs=
for a in aar/*/*; do
  out=classes; case $a in aar/test/*) out=test-classes;; esac
  case $a in *.jar) unzip -qo "$a" -d $out; continue;; esac
  d=unpacked/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  [ $out = classes ] || continue
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  if [ -d "$d/res" ]; then
    # Debian's aapt reads neither android:lStar nor <id name=".."/> in values files.
    find "$d/res" -name '*.xml' -exec sed -i -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' \
      -e 's#<id name=\("[^"]*"\) */>#<item type="id" name=\1/>#g' {} +
    res="$res -S $d/res"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$top/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$top/src/main/res" $res \
  --extra-packages "${pkgs#:}" -J r -F resources.ap_
# The checked-in R classes of these two packages stand; a field that aapt gives another value fails
# the build (a field with no resource behind it is left as it is).
for f in com/jalbero/news androidx/lifecycle/runtime; do
  grep -o '[A-Za-z_0-9]* = 0x[0-9a-f]*' "$top/src/main/java/$f/R.java" | while read -r n e v; do
    if grep -q "int $n=" r/$f/R.java && ! grep -q "int $n=$v;" r/$f/R.java; then
      echo "R.java: $f $n differs from aapt's"; exit 1
    fi
  done
done
rm r/com/jalbero/news/R.java r/androidx/lifecycle/runtime/R.java
javac -nowarn -d classes $(find r -name '*.java')
printf '%s\n' "android_merged_manifest=$top/src/main/AndroidManifest.xml" \
  "android_resource_apk=$top/target/resources.ap_" android_custom_package=com.jalbero.news \
  > test-classes/com/android/tools/test_config.properties
