#!/usr/bin/env python3
"""Builds the app's resources with Debian's aapt (v1), as the Android Gradle plugin would with aapt2.

Reads the libraries' unpacked AARs (build/libs/target/aar/NAME), rewrites their res/ for aapt v1 into
target/aar-res/NAME, links them with src/main/res into target/resources.ap_, writes the app's R.java and one
R.java per library package (that library's symbols, with the app's values) into target/generated-sources/r, and
the test_config.properties through which Robolectric reads the resources.
usage: aapt.py ROOT TARGET ANDROID_JAR
"""
import os, re, shutil, subprocess, sys

root, target, android_jar = sys.argv[1:4]
aars = os.path.join(root, "build/libs/target/aar")
out_res = os.path.join(target, "aar-res")
gen = os.path.join(target, "generated-sources/r")
symbols = os.path.join(target, "r-symbols")
for d in (out_res, gen, symbols):
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d)

libs = []  # (name, package, res dir or None, R.txt or None)
for name in sorted(os.listdir(aars)):
    base = os.path.join(aars, name)
    manifest = open(os.path.join(base, "AndroidManifest.xml"), encoding="utf-8").read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    res = os.path.join(base, "res")
    rtxt = os.path.join(base, "R.txt")
    libs.append((name, package, res if os.path.isdir(res) and os.listdir(res) else None,
                 rtxt if os.path.isfile(rtxt) else None))

# Macros (aapt2 only) are collected from every library, then inlined.
macros = {}
for _, _, res, _ in libs:
    if not res:
        continue
    for d in os.listdir(res):
        if d.startswith("values"):
            for f in os.listdir(os.path.join(res, d)):
                text = open(os.path.join(res, d, f), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
                    macros[m.group(1)] = m.group(2).strip()


def inline_macros(text):
    for _ in range(5):
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
        if new == text:
            break
        text = new
    return text


def drop_android_attr_format(m):
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', m.group(0))
    return re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)


res_dirs = [os.path.join(root, "src/main/res")]
for name, _, res, _ in libs:
    if not res:
        continue
    dest = os.path.join(out_res, name)
    for d in os.listdir(res):
        os.makedirs(os.path.join(dest, d))
        for f in os.listdir(os.path.join(res, d)):
            src = os.path.join(res, d, f)
            if not f.endswith(".xml"):
                shutil.copy(src, os.path.join(dest, d, f))
                continue
            text = open(src, encoding="utf-8").read()
            if d.startswith("values"):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<declare-styleable.*?</declare-styleable>', drop_android_attr_format, text, flags=re.S)
                text = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', text, flags=re.S)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                              r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
            else:
                text = text.replace('"@id/', '"@+id/')
            text = inline_macros(text)
            open(os.path.join(dest, d, f), "w", encoding="utf-8").write(text)
    res_dirs.append(dest)

# One merged assets folder: the app's and each library's (pdfbox-android reads its fonts and CMaps from there).
assets = os.path.join(target, "merged-assets")
shutil.rmtree(assets, ignore_errors=True)
for src in [os.path.join(root, "src/main/assets")] + [os.path.join(aars, n, "assets") for n, _, _, _ in libs]:
    if os.path.isdir(src):
        shutil.copytree(src, assets, dirs_exist_ok=True)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "-M", os.path.join(root, "src/main/AndroidManifest.xml"), "-I", android_jar, "-J", gen,
       "--output-text-symbols", symbols, "-F", os.path.join(target, "resources.ap_")]
if os.path.isdir(assets):
    cmd += ["-A", assets]
for d in res_dirs:
    cmd += ["-S", d]
result = subprocess.run(cmd)
if result.returncode:
    sys.exit(result.returncode)

# One R class per library package, with the symbols its R.txt names and the values the app got.
values = {}
for line in open(os.path.join(symbols, "R.txt"), encoding="utf-8"):
    kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
    values[(rtype, name)] = (kind, value)
done = {"com.zalvifen.focus"}
for _, package, _, rtxt in libs:
    if not rtxt or package in done:
        continue
    done.add(package)
    classes = {}
    for line in open(rtxt, encoding="utf-8"):
        parts = line.split(" ", 3)
        if len(parts) < 4 or (parts[1], parts[2]) not in values:
            continue
        kind, value = values[(parts[1], parts[2])]
        classes.setdefault(parts[1], []).append(f"    public static {kind} {parts[2]} = {value};")
    body = "".join(f"  public static final class {t} {{\n" + "\n".join(fields) + "\n  }\n"
                   for t, fields in sorted(classes.items()))
    path = os.path.join(gen, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w", encoding="utf-8").write(f"package {package};\n\npublic final class R {{\n{body}}}\n")

config = os.path.join(target, "test-classes/com/android/tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
    f.write(f"android_merged_manifest={os.path.join(root, 'src/main/AndroidManifest.xml')}\n"
            f"android_resource_apk={os.path.join(target, 'resources.ap_')}\n"
            f"android_merged_assets={assets}\n"
            "android_custom_package=com.zalvifen.focus\n")
