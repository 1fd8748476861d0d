#!/usr/bin/env python3
"""Build step: opens the libraries' AARs, puts their classes on the classpath and makes R with Debian's aapt.

Called by pom.xml in generate-sources:
  android_resources.py <project dir> <android-all jar>
- every AAR in target/aars/main: classes.jar (and libs/*.jar) unpacked into target/classes,
  res/ copied to target/aar-res/<name> with the rewrites aapt v1 needs;
- every AAR in target/aars/test: classes unpacked into target/test-classes;
- a small resource package named "android" declares the API 31+ framework names that the
  libraries use and Debian's framework-res.apk (API 29) lacks, with android-all's own ids;
- one aapt call makes R.java for the app and every library into target/generated-sources/r
  and the binary resources target/resources.ap_ that Robolectric reads.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
project, android_all = sys.argv[1], sys.argv[2]
target = os.path.join(project, "target")


def unpack_classes(aar, into):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                jar = os.path.join(target, "tmp.jar")
                with open(jar, "wb") as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(jar) as j:
                    for entry in j.namelist():
                        if entry.endswith(".class") and not entry.startswith("META-INF/"):
                            j.extract(entry, into)
                os.remove(jar)


def manifest_package(aar):
    with zipfile.ZipFile(aar) as z:
        text = z.read("AndroidManifest.xml").decode("utf-8")
    return re.search(r'package="([^"]+)"', text).group(1)


def copy_res(aar, into):
    with zipfile.ZipFile(aar) as z:
        names = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
        if not names:
            return False
        for n in names:
            z.extract(n, into)
    return True


def rewrite(res):
    """The rewrites that aapt v1 needs in the libraries' res: macros, <id> items, android: attr
    formats, percent dimens and forward @id references in layouts."""
    macros = {}
    files = glob.glob(os.path.join(res, "*", "*.xml"))
    for path in files:
        text = open(path, encoding="utf-8").read()
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[m.group(1)] = m.group(2).strip()
    for path in files:
        text = open(path, encoding="utf-8").read()
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], new)
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'<attr format="[^"]*" (name="android:[A-Za-z]+")', r'<attr \1', new)
        new = re.sub(r'(<attr name="android:[A-Za-z]+") format="[^"]*"', r'\1', new)
        new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', new)
        if os.path.basename(os.path.dirname(path)).startswith("layout"):
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def framework_extra(res_dirs):
    """A package named android with the API 31+ names the libraries use, ids from android-all."""
    wanted = {"attr": set(), "color": set()}
    for res in res_dirs:
        for path in glob.glob(os.path.join(res, "*", "*.xml")):
            text = open(path, encoding="utf-8").read()
            wanted["color"].update(re.findall(r'@android:color/(system_[a-z0-9_]+)', text))
            wanted["attr"].update(re.findall(r'android:(lStar)\b', text))
    out = os.path.join(target, "android-extra")
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(os.path.join(out, "res", "values"))
    lines = []
    for kind, names in wanted.items():
        consts = subprocess.run(["javap", "-constants", "-cp", android_all, "android.R$" + kind],
                                capture_output=True, text=True, check=True).stdout
        ids = dict(re.findall(r'public static final int (\w+) = (-?\d+);', consts))
        for name in sorted(names):
            value = int(ids[name]) & 0xffffffff
            if kind == "attr":
                lines.append(f'  <attr name="{name}" format="float"/>')
            else:
                lines.append(f'  <color name="{name}">#ff000000</color>')
            lines.append(f'  <public type="{kind}" name="{name}" id="0x{value:08x}"/>')
    with open(os.path.join(out, "res", "values", "public.xml"), "w") as f:
        f.write("<resources>\n" + "\n".join(lines) + "\n</resources>\n")
    with open(os.path.join(out, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    apk = os.path.join(out, "android-extra.apk")
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(out, "AndroidManifest.xml"),
                    "-S", os.path.join(out, "res"), "-I", FRAMEWORK, "-F", apk],
                   check=True, capture_output=True)
    return apk


def main():
    classes = os.path.join(target, "classes")
    test_classes = os.path.join(target, "test-classes")
    res_root = os.path.join(target, "aar-res")
    shutil.rmtree(res_root, ignore_errors=True)
    packages, res_dirs = [], []
    for aar in sorted(glob.glob(os.path.join(target, "aars", "main", "*.aar"))):
        unpack_classes(aar, classes)
        name = os.path.basename(aar)[:-4]
        into = os.path.join(res_root, name)
        if copy_res(aar, into):
            res = os.path.join(into, "res")
            rewrite(res)
            res_dirs.append(res)
        pkg = manifest_package(aar)
        if pkg not in packages:
            packages.append(pkg)
    for aar in sorted(glob.glob(os.path.join(target, "aars", "test", "*.aar"))):
        unpack_classes(aar, test_classes)
    extra = framework_extra(res_dirs)
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(project, "src", "main", "AndroidManifest.xml"),
           "-S", os.path.join(project, "src", "main", "res")]
    for res in res_dirs:
        cmd += ["-S", res]
    cmd += ["--extra-packages", ":".join(packages), "-I", FRAMEWORK, "-I", extra,
            "-J", gen, "-F", os.path.join(target, "resources.ap_")]
    result = subprocess.run(cmd, capture_output=True, text=True)
    noise = re.compile(r"^ResourceType W|Package not found for resource #0101|libpng warning|^\s*$")
    for line in (result.stdout + result.stderr).splitlines():
        if not noise.search(line):
            print(line)
    if result.returncode != 0:
        sys.exit(result.returncode)


main()
