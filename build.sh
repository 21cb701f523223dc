#!/bin/sh
set -e
mkdir -p target/r
mvn -q dependency:copy-dependencies -DincludeTypes=aar
res= pkgs=
for aar in target/dependency/*.aar; do
  d=${aar%.aar}
  unzip -qo $aar -d $d
  unzip -qo $d/classes.jar -d target/classes
  [ -d $d/res ] && res="$res -S $d/res"
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay -J target/r -M src/main/AndroidManifest.xml -S src/main/res $res \
  --extra-packages ${pkgs#:} -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_
javac -d target/classes $(find target/r -name R.java)
mvn test "$@"
