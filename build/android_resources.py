#!/usr/bin/env python3
"""Build step (Maven generate-sources): unpacks the AARs, compiles the resources with Debian's
aapt, pins the app's ids to the committed R.java, checks them, and writes the Robolectric config
and the web-service stand-in's hosts file, key store and security properties.

Usage: android_resources.py <loopback address for the stand-in's host names>
"""
import glob, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
RES = os.path.join(ROOT, "src/main/res")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
ASSETS = os.path.join(ROOT, "src/main/assets")
R_JAVA = os.path.join(ROOT, "src/main/java/com/solriria/livetrain/R.java")
PACKAGE = "com.solriria.livetrain"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
STANDIN_HOSTS = ["api.indianrails.in", "sanewfindtrains1.appspot.com", "trainsearch.example",
                 "www.railmitra.com"]
VALUE_TYPES = {"string": "string", "color": "color", "dimen": "dimen", "bool": "bool",
               "integer": "integer", "array": "array", "string-array": "array",
               "integer-array": "array", "style": "style"}


def unpack_aars(kind, classes_dir):
    """Unzips each AAR and its classes into classes_dir; returns the unpacked folders."""
    out = []
    os.makedirs(classes_dir, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", kind, "*.aar"))):
        folder = os.path.join(TARGET, "aars", "unpacked", os.path.basename(aar)[:-4])
        if not os.path.isdir(folder):
            with zipfile.ZipFile(aar) as z:
                z.extractall(folder)
            jars = [os.path.join(folder, "classes.jar")] + glob.glob(os.path.join(folder, "libs", "*.jar"))
            for jar in jars:
                if os.path.isfile(jar):
                    with zipfile.ZipFile(jar) as z:
                        for name in z.namelist():
                            if name.endswith(".class"):
                                z.extract(name, classes_dir)
        out.append(folder)
    return out


def read_ids(r_java):
    """(type, name) -> value of every int constant, styleables aside, in an R.java."""
    ids, kind = {}, None
    for line in open(r_java, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r"\s*public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+);", line)
        if m and kind != "styleable":
            ids[(kind, m.group(1))] = int(m.group(2), 16)
    return ids


def defined_resources():
    """(type, name) of each resource that src/main/res defines, ids included."""
    found = set()
    for path in glob.glob(os.path.join(RES, "*", "*")):
        folder = os.path.basename(os.path.dirname(path)).split("-")[0]
        if folder != "values":
            found.add((folder, os.path.basename(path).split(".")[0]))
        if path.endswith(".xml"):
            text = open(path, encoding="utf-8").read()
            for name in re.findall(r"@\+id/(\w+)", text):
                found.add(("id", name))
            if folder == "values":
                for el in ET.fromstring(text):
                    kind = el.get("type") if el.tag == "item" else VALUE_TYPES.get(el.tag)
                    if kind and el.get("name"):
                        found.add((kind, el.get("name").replace(".", "_")))
    return found


def write_public(ids, found, folder):
    values = os.path.join(folder, "values")
    os.makedirs(values, exist_ok=True)
    public, declared = [], []
    for kind, name in sorted(found):
        if (kind, name) in ids:
            public.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, ids[(kind, name)]))
            if kind == "id":
                declared.append('  <item type="id" name="%s"/>' % name)
    with open(os.path.join(values, "public.xml"), "w") as f:
        f.write("<resources>\n%s\n</resources>\n" % "\n".join(public))
    with open(os.path.join(values, "ids.xml"), "w") as f:
        f.write("<resources>\n%s\n</resources>\n" % "\n".join(declared))


def run_aapt(aar_folders, pinned):
    out = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-I", FRAMEWORK, "-M", MANIFEST,
           "-S", RES, "-S", pinned]
    packages = []
    for folder in aar_folders:
        if os.path.isdir(os.path.join(folder, "res")):
            cmd += ["-S", os.path.join(folder, "res")]
        r_txt = os.path.join(folder, "R.txt")
        if os.path.isfile(r_txt) and os.path.getsize(r_txt) > 0:
            pkg = ET.parse(os.path.join(folder, "AndroidManifest.xml")).getroot().get("package")
            if pkg not in packages:
                packages.append(pkg)
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    cmd += ["-J", out, "--extra-packages", ":".join(packages), "-F", os.path.join(TARGET, "resources.ap_")]
    subprocess.run(cmd, check=True)
    return out


def check_ids(ids, found, generated):
    """Each committed constant of a resource that the app defines must equal aapt's value."""
    app_r = os.path.join(generated, *PACKAGE.split("."), "R.java")
    made = read_ids(app_r)
    wrong = ["R.%s.%s: R.java 0x%08x, aapt 0x%08x" % (k[0], k[1], ids[k], made.get(k, 0))
             for k in sorted(found) if k in ids and made.get(k) != ids[k]]
    if wrong:
        sys.exit("Resource ids differ from the committed R.java:\n" + "\n".join(wrong))
    os.remove(app_r)


def write_test_config():
    folder = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (MANIFEST, os.path.join(TARGET, "resources.ap_"), PACKAGE))


def write_standin_files(address):
    folder = os.path.join(TARGET, "standin")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "hosts"), "w") as f:
        f.write("".join("%s %s\n" % (address, host) for host in STANDIN_HOSTS))
    with open(os.path.join(folder, "java.security"), "w") as f:
        f.write("jdk.security.provider.preferred=AlgorithmParameters.EC:SunEC\n")
    store = os.path.join(folder, "standin.p12")
    if not os.path.isfile(store):
        subprocess.run(["keytool", "-genkeypair", "-alias", "standin", "-keyalg", "EC",
                        "-groupname", "secp256r1", "-validity", "3650", "-dname", "CN=stand-in",
                        "-ext", "SAN=" + ",".join("dns:" + h for h in STANDIN_HOSTS),
                        "-storetype", "PKCS12", "-keystore", store, "-storepass", "changeit"],
                       check=True, stdout=subprocess.DEVNULL)


def main():
    address = sys.argv[1] if len(sys.argv) > 1 else "127.0.0.1"
    main_aars = unpack_aars("main", os.path.join(TARGET, "classes"))
    unpack_aars("test", os.path.join(TARGET, "test-classes"))
    ids, found = read_ids(R_JAVA), defined_resources()
    pinned = os.path.join(TARGET, "generated-res")
    write_public(ids, found, pinned)
    check_ids(ids, found, run_aapt(main_aars, pinned))
    write_test_config()
    write_standin_files(address)


if __name__ == "__main__":
    main()
