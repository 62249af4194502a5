#!/usr/bin/env python3
"""Pins every resource that res/ defines to the id the committed R.java gives it.

Copies src/main/res to target/res and writes there values/public.xml (one <public> per defined resource) and
values/ids.xml (every R.id, so that each id declared public is defined)."""
import os
import re
import shutil
import sys
import xml.etree.ElementTree as ET

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
r_java = os.path.join(root, "src/main/java/com/lordator/truck/custom/R.java")
src, out = os.path.join(root, "src/main/res"), os.path.join(root, "target/res")

ids = {}
kind = None
for line in open(r_java, encoding="utf-8"):
    m = re.search(r"static final class (\w+)", line)
    if m:
        kind = m.group(1)
    m = re.search(r"static final int (\w+)=(0x[0-9a-f]+);", line)
    if m and kind != "styleable":
        ids.setdefault(kind, {})[m.group(1)] = m.group(2)

shutil.rmtree(out, ignore_errors=True)
shutil.copytree(src, out)

defined = set()
VALUE_TYPES = {"string-array": "array", "integer-array": "array", "array": "array", "declare-styleable": None}
for folder in sorted(os.listdir(out)):
    kind = folder.split("-")[0]
    for name in sorted(os.listdir(os.path.join(out, folder))):
        path = os.path.join(out, folder, name)
        if kind != "values":
            defined.add((kind, name.split(".")[0]))
            continue
        for el in ET.parse(path).getroot():
            tag = el.get("type") if el.tag == "item" else VALUE_TYPES.get(el.tag, el.tag)
            if el.tag == "declare-styleable":
                defined.update(("attr", a.get("name")) for a in el if a.get("format") or len(a))
            elif tag and el.get("name"):
                defined.add((tag, el.get("name")))
defined.update(("id", name) for name in ids.get("id", {}))

missing = sorted(k + "." + n for k, n in defined if n not in ids.get(k, {}) and not n.startswith("android:"))
if missing:
    sys.exit("resources that R.java lacks: " + ", ".join(missing))

os.makedirs(os.path.join(out, "values"), exist_ok=True)
with open(os.path.join(out, "values", "ids.xml"), "w", encoding="utf-8") as f:
    f.write("<resources>\n" + "".join('    <item type="id" name="%s"/>\n' % n for n in sorted(ids["id"])) + "</resources>\n")
with open(os.path.join(out, "values", "public.xml"), "w", encoding="utf-8") as f:
    f.write("<resources>\n")
    for k, n in sorted(defined):
        f.write('    <public type="%s" name="%s" id="%s"/>\n' % (k, n, ids[k][n]))
    f.write("</resources>\n")
