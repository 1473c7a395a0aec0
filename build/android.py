#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for (run at generate-sources).

1. The classes of each AAR (classes.jar, libs/*.jar) go into target/classes (test-only AARs into
   target/test-classes).
2. aapt links src/main/res with every AAR's res (five text patches make aapt 1 accept them) against
   framework-res.apk and a shim holding the newer framework resources it lacks (from android-all).
3. Each library gets its R class from its R.txt, with the ids of the app's R.txt.
usage: android.py <android-all.jar> [build directory]
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")  # or the build directory given as the second argument
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.app.foodmandu"
EXTRA_PACKAGES = ["com.synevik.library"]


def unpack_jar(data, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for n in z.namelist():
            if n.endswith("/") or (n.startswith("META-INF/") and not n.endswith(".kotlin_module")):
                continue
            p = os.path.join(dest, n)
            os.makedirs(os.path.dirname(p), exist_ok=True)
            with open(p, "wb") as f:
                f.write(z.read(n))


def aars(scope):
    d = os.path.join(T, "aar", scope)
    return sorted(os.path.join(d, f) for f in os.listdir(d) if f.endswith(".aar")) if os.path.isdir(d) else []


def unpack_aars():
    main = aars("main")
    names = {os.path.basename(a) for a in main}
    test = [a for a in aars("test") if os.path.basename(a) not in names]
    for group, dest in ((main, "classes"), (test, "test-classes")):
        for aar in group:
            stamp = os.path.join(T, "aar-unpacked", os.path.basename(aar) + "." + dest)
            if os.path.exists(stamp):
                continue
            with zipfile.ZipFile(aar) as z:
                for n in z.namelist():
                    if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                        unpack_jar(z.read(n), os.path.join(T, dest))
            os.makedirs(os.path.dirname(stamp), exist_ok=True)
            open(stamp, "w").close()
    return main


def patch_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    return text


def extract_res(aar):
    """The AAR's res, R.txt and package, res patched for aapt 1."""
    out = os.path.join(T, "aar-res", os.path.basename(aar)[:-4])
    shutil.rmtree(out, ignore_errors=True)
    package, rtxt = None, ""
    macros = {}
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        if "AndroidManifest.xml" in names:
            m = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode())
            package = m.group(1) if m else None
        if "R.txt" in names:
            rtxt = z.read("R.txt").decode()
        res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
        for n in res:
            if "/values" in n and n.endswith(".xml"):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(n).decode()):
                    macros[m.group(1)] = m.group(2).strip()
        for n in res:
            data = z.read(n)
            p = os.path.join(out, n)
            os.makedirs(os.path.dirname(p), exist_ok=True)
            if n.endswith(".xml"):
                text = data.decode()
                text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
                text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
                if "/values" in n:
                    text = patch_values(text)
                else:
                    text = text.replace('"@id/', '"@+id/')
                data = text.encode()
            with open(p, "wb") as f:
                f.write(data)
    return package, rtxt, (os.path.join(out, "res") if os.path.isdir(os.path.join(out, "res")) else None)


def framework_shim(android_all):
    """A framework package with the public resources of android-all that framework-res.apk lacks."""
    apk = os.path.join(T, "aapt", "framework-shim.apk")
    if os.path.exists(apk):
        return apk
    have = set()
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    for m in re.finditer(r"resource 0x[0-9a-f]+ android:(\w+)/([\w.]+):", dump):
        have.add((m.group(1), m.group(2)))
    kinds = {"attr": None, "color": "#ff000000", "dimen": "0dp", "string": "", "integer": "0",
             "bool": "false", "id": None, "drawable": "#00000000"}
    classes = ["android.R$" + k for k in kinds]
    out = subprocess.run(["javap", "-constants", "-cp", android_all] + classes, capture_output=True, text=True).stdout
    entries, kind = [], None
    for line in out.splitlines():
        m = re.match(r"public final class android\.R\$(\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r"\s*public static final int (\w+) = (-?\d+);", line)
        if m and kind and (kind, m.group(1)) not in have:
            entries.append((kind, m.group(1), int(m.group(2))))
    res = os.path.join(T, "aapt", "shim", "res", "values")
    os.makedirs(res, exist_ok=True)
    with open(os.path.join(res, "values.xml"), "w") as f:
        f.write("<resources>\n")
        for kind, name, _ in entries:
            if kind == "attr":
                f.write(f'  <attr name="{name}"/>\n')
            elif kind == "id":
                f.write(f'  <item type="id" name="{name}"/>\n')
            else:
                f.write(f'  <{kind} name="{name}">{kinds[kind]}</{kind}>\n')
        f.write("</resources>\n")
    with open(os.path.join(res, "public.xml"), "w") as f:
        f.write("<resources>\n")
        for kind, name, rid in entries:
            f.write(f'  <public type="{kind}" name="{name}" id="0x{rid & 0xffffffff:08x}"/>\n')
        f.write("</resources>\n")
    manifest = os.path.join(T, "aapt", "shim", "AndroidManifest.xml")
    with open(manifest, "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    subprocess.run(["aapt", "package", "-f", "-x", "-M", manifest, "-S", os.path.dirname(res), "-F", apk], check=True)
    return apk


def read_symbols(path):
    symbols = {}
    for line in open(path):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def library_r(package, rtxt, symbols, dest):
    by_type = {}
    for line in rtxt.splitlines():
        parts = line.split(" ", 3)
        if len(parts) == 4 and (parts[1], parts[2]) in symbols:
            by_type.setdefault(parts[1], {})[parts[2]] = symbols[(parts[1], parts[2])]
    for rtype, entries in by_type.items():
        dest.setdefault(package, {}).setdefault(rtype, {}).update(entries)


def write_r(package, types, gen):
    d = os.path.join(gen, *package.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w") as f:
        f.write(f"package {package};\n\npublic final class R {{\n")
        for rtype in sorted(types):
            f.write(f"  public static final class {rtype} {{\n")
            for name, (jtype, value) in sorted(types[rtype].items()):
                f.write(f"    public static final {jtype} {name} = {value};\n")
            f.write("  }\n")
        f.write("}\n")


def main():
    global T
    android_all = sys.argv[1]
    if len(sys.argv) > 2:
        T = sys.argv[2]
    main_aars = unpack_aars()
    gen = os.path.join(T, "generated-sources", "aapt")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(os.path.join(T, "aapt"), exist_ok=True)
    libraries, res_dirs = [], []
    for aar in main_aars:
        package, rtxt, res = extract_res(aar)
        if package:
            libraries.append((package, rtxt))
        if res:
            res_dirs.append(res)
    shim = framework_shim(android_all)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(ROOT, "src/main/res")]
    for r in res_dirs:
        cmd += ["-S", r]
    cmd += ["-I", FRAMEWORK, "-I", shim, "--custom-package", APP_PACKAGE, "--extra-packages", ":".join(EXTRA_PACKAGES),
            "--output-text-symbols", os.path.join(T, "aapt"), "-J", gen, "-F", os.path.join(T, "aapt", "resources.ap_")]
    subprocess.run(cmd, check=True)
    symbols = read_symbols(os.path.join(T, "aapt", "R.txt"))
    merged = {}
    for package, rtxt in libraries:
        if package not in [APP_PACKAGE] + EXTRA_PACKAGES:
            library_r(package, rtxt, symbols, merged)
    for package, types in merged.items():
        write_r(package, types, gen)


if __name__ == "__main__":
    main()
