#!/bin/sh
# Builds the resource table (target/resources.ap_) and the R classes with Debian's aapt: the app's
# res with every unpacked library's res. The app's R packages get aapt's R in full; each library
# gets an R with only its own symbols (from its AAR's R.txt, ids from aapt's symbols of the whole).
set -e
T=target
L=$T/aar-res
if [ ! -f $T/.res-fixed ]; then python3 build/fixres.py $L/*/res; touch $T/.res-fixed; fi
if [ -f $T/resources.ap_ ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml build/aapt.sh -newer $T/resources.ap_ | head -1)" ]; then exit 0; fi
rm -rf $T/generated-sources/r $T/r-txt; mkdir -p $T/generated-sources/r $T/r-txt
S=""; for d in $L/*/res; do [ -d $d ] && [ -n "$(ls $d)" ] && S="$S -S $d"; done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages nl.talririx.parking:nl.talririx.earlywarning:app --output-text-symbols $T/r-txt
python3 build/libr.py $T/r-txt/R.txt $L $T/generated-sources/r
