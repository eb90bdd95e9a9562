#!/bin/sh
# Unpacks the AARs that maven-dependency-plugin copied to target/aars: classes.jar and libs/*.jar
# into target/classes (with the plain jars left on the class path by Maven), res/, assets/, R.txt and the
# manifest into target/aar-res/<aar> for aapt; then gives hyphenated Kotlin methods their
# underscore twins and makes their $default methods visible to javac (Twins.java); kotlin-stdlib and
# kotlinx-coroutines are unpacked there too for that. Runs again when pom.xml changes. Arguments: the ASM
# jar, the kotlin-stdlib jar, the kotlinx-coroutines-core-jvm jar.
set -e
T=target
[ -f $T/.unpacked ] && [ $T/.unpacked -nt pom.xml ] && exit 0
mkdir -p $T/aar-jars $T/aar-res $T/classes
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar)
  unzip -qo "$a" 'classes.jar' 'libs/*.jar' -d $T/aar-jars/$n 2>/dev/null || true
  unzip -qo "$a" 'res/*' 'assets/*' 'R.txt' 'AndroidManifest.xml' -d $T/aar-res/$n 2>/dev/null || true
done
# the old support library (target/legacy-aars, for the older generation's classes): classes only, since its res
# would override AndroidX's resources of the same names
for a in $T/legacy-aars/*.aar; do
  [ -f "$a" ] || continue
  unzip -qo "$a" 'classes.jar' 'libs/*.jar' -d $T/aar-jars/legacy-$(basename "$a" .aar) 2>/dev/null || true
done
{ find $T/aar-jars -name '*.jar'; echo "$2"; echo "$3"; } | while read j; do unzip -qn "$j" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' -d $T/classes || [ $? -eq 11 ]; done
java -cp "$1" build/Twins.java $T/classes
touch $T/.unpacked
