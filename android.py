#!/usr/bin/env python3
"""Build step that Maven runs at generate-sources, after copying the AARs to target/aar/{main,test}.

Unpacks each AAR's classes (main ones into target/classes, test ones into target/test-classes;
androidx last, as it re-ships some support classes), merges every res/ with Debian's aapt into R
and target/resources.ap_, and writes the properties that point Robolectric at them.
"""
import glob, os, re, subprocess, xml.etree.ElementTree as ET, zipfile

TARGET = os.path.abspath("target")
MANIFEST = os.path.abspath("src/main/AndroidManifest.xml")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack(kind, classes):
    res_dirs, packages = [], []
    aars = sorted(glob.glob(f"{TARGET}/aar/{kind}/*.aar"), key=lambda p: (os.path.basename(p).startswith("androidx."), p))
    for aar in aars:
        out = aar[:-4]
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [f"{out}/classes.jar"] + glob.glob(f"{out}/libs/*.jar"):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if n.endswith(".class")])
        if os.path.isdir(f"{out}/res"):
            res_dirs.append(f"{out}/res")
        if os.path.exists(f"{out}/R.txt") and os.path.getsize(f"{out}/R.txt"):
            packages.append(ET.parse(f"{out}/AndroidManifest.xml").getroot().get("package"))
    return res_dirs, packages


def merge_enum_attrs(res_dirs):
    """aapt v1 refuses an enum or flag attr defined twice: the first definition takes the values
    of the later ones, which become bare references (in a styleable) or go (at the top level)."""
    first, changed = {}, {}
    for res in res_dirs:
        for path in sorted(glob.glob(f"{res}/values*/*.xml")):
            tree = ET.parse(path)
            for parent in [tree.getroot()] + tree.getroot().findall("declare-styleable"):
                for attr in parent.findall("attr"):
                    values = attr.findall("enum") + attr.findall("flag")
                    if not values:
                        continue
                    name = attr.get("name")
                    if name not in first:
                        first[name] = (attr, path, tree)
                        continue
                    kept, kept_path, kept_tree = first[name]
                    names = {v.get("name") for v in kept}
                    kept.extend(v for v in values if v.get("name") not in names)
                    changed[kept_path] = kept_tree
                    if parent is tree.getroot():
                        parent.remove(attr)
                    else:
                        attr.attrib = {"name": name}
                        attr[:] = []
                    changed[path] = tree
    for path, tree in changed.items():
        tree.write(path, encoding="utf-8", xml_declaration=True)


def main():
    res_dirs, packages = unpack("main", f"{TARGET}/classes")
    unpack("test", f"{TARGET}/test-classes")
    merge_enum_attrs(res_dirs)
    r_dir = f"{TARGET}/generated-sources/r"
    os.makedirs(r_dir, exist_ok=True)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-I", FRAMEWORK,
               "-S", os.path.abspath("src/main/res")]
    for res in res_dirs:
        command += ["-S", res]
    command += ["-J", r_dir, "-F", f"{TARGET}/resources.ap_", "--extra-packages", ":".join(packages)]
    subprocess.run(command, check=True)
    package = re.search(r'package="([^"]+)"', open(MANIFEST).read()).group(1)
    config = f"{TARGET}/test-classes/com/android/tools"
    os.makedirs(config, exist_ok=True)
    with open(f"{config}/test_config.properties", "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\nandroid_resource_apk={TARGET}/resources.ap_\n"
                f"android_custom_package={package}\n")


main()
