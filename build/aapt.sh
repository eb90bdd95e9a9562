#!/bin/sh
# Builds the resource table (target/resources.ap_) and the R classes with Debian's aapt2: the app's
# res with every unpacked library's res (and assets, as libphonenumber's metadata); ids that the code hard-codes are pinned by build/stable-ids.txt.
# The app's R packages get aapt2's R in full; each library gets an R with only its own symbols (from
# its AAR's R.txt, ids from aapt2's symbols of the whole). The app's res is laid over the libraries' last, so
# its values win where a library names the same resource (as Gradle's merge gives the app priority).
set -e
T=target
L=$T/aar-res
F=$T/aapt2
if [ ! -f $T/.res-fixed ] || [ pom.xml -nt $T/.res-fixed ]; then
  python3 build/fixres.py $L/*/res
  rm -rf $F; mkdir -p $F/libs
  for d in $L/*/res; do [ -n "$(ls $d)" ] && aapt2 compile --dir $d -o $F/libs/$(basename $(dirname $d)).zip; done
  touch $T/.res-fixed
fi
if [ -f $T/resources.ap_ ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml build/aapt.sh build/stable-ids.txt -newer $T/resources.ap_ | head -1)" ]; then exit 0; fi
rm -rf $T/generated-sources/r $T/r-txt; mkdir -p $T/generated-sources/r $T/r-txt
aapt2 compile --dir src/main/res -o $F/app.zip
R=""; for z in $F/libs/*.zip; do R="$R -R $z"; done
A=""; for d in $L/*/assets; do [ -d $d ] && A="$A -A $d"; done
aapt2 link -o $T/resources.ap_ -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml -A src/main/assets $A \
  --java $T/generated-sources/r --auto-add-overlay --no-version-vectors --stable-ids build/stable-ids.txt \
  --extra-packages nl.talririx.parking:nl.talririx.earlywarning:app --output-text-symbols $T/r-txt/R.txt $F/app.zip $R -R $F/app.zip
python3 build/libr.py $T/r-txt/R.txt $L $T/generated-sources/r
