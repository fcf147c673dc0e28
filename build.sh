#!/bin/bash
# Builds the app with Capacitor and runs MainActivityTest under Robolectric.
set -e
B=build C=node_modules/@capacitor/android/capacitor/src/main
npm ci
mkdir -p $B/aar $B/gen $B/classes
mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.5.2 -DoutputDirectory=$B
java -jar $B/ivy-2.5.2.jar -warn -retrieve "$B/lib/[artifact]-[revision].[ext]"
S="-S $C/res" P=
for f in $B/lib/*.aar; do
  d=$B/aar/$(basename $f .aar)
  unzip -qo $f -d $d
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  [ -d $d/res ] && S="$S -S $d/res"
done
sed -i 's/<id name=/<item type="id" name=/' $B/aar/*/res/values/values.xml
aapt package -fm --auto-add-overlay -M src/main/AndroidManifest.xml $S -A src/main/assets -A $C/assets \
  -I $B/lib/android-all-*.jar -F $B/app.apk -J $B/gen --custom-package com.getcapacitor.android --extra-packages ${P#:}
CP=$(find $B/lib $B/aar -name '*.jar' | tr '\n' :)src/test/resources:$B/classes
javac -d $B/classes -cp $CP $(find src/*/java $C/java $B/gen -name '*.java')
java -cp $CP org.junit.runner.JUnitCore com.draverix.copilot.MainActivityTest
