#!/usr/bin/env python3
"""Writes each library's R class: only the symbols of its AAR's R.txt, with the ids that aapt gave
the whole app (its --output-text-symbols R.txt). Usage: libr.py WHOLE_R.txt AAR_RES_DIR OUT_DIR"""
import glob
import os
import re
import sys

whole_txt, aar_dir, out = sys.argv[1:4]
whole = {}
for line in open(whole_txt):
    kind, typ, name, value = line.split(" ", 3)
    whole[(typ, name)] = (kind, value.strip())
done = {"rge.tech.usuarios", "nl.talririx.parking", "nl.talririx.earlywarning", "app"}
for lib in sorted(glob.glob(aar_dir + "/*/")):
    manifest, rtxt = lib + "AndroidManifest.xml", lib + "R.txt"
    if not (os.path.isfile(manifest) and os.path.isfile(rtxt)):
        continue
    package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    if package in done:
        continue
    done.add(package)
    types = {}
    for line in open(rtxt):
        parts = line.split(" ", 3)
        if len(parts) == 4 and (parts[1], parts[2]) in whole:
            kind, value = whole[(parts[1], parts[2])]
            types.setdefault(parts[1], {})[parts[2]] = (kind, value)
    if not types:
        continue
    path = os.path.join(out, package.replace(".", "/"))
    os.makedirs(path, exist_ok=True)
    with open(path + "/R.java", "w") as f:
        f.write("package %s;\n\npublic final class R {\n" % package)
        for typ, fields in sorted(types.items()):
            f.write("    public static final class %s {\n" % typ)
            for name, (kind, value) in sorted(fields.items()):
                value = value.replace("{", "new int[] {") if kind == "int[]" else value
                f.write("        public static %s %s = %s;\n" % (kind, name, value))
            f.write("    }\n")
        f.write("}\n")
