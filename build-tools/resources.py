#!/usr/bin/env python3
"""Compiles the app's and the libraries' resources with aapt v1 (see shared/build/RESOURCES.md).

Usage: resources.py <project dir> <target dir>; run by android.py after the AARs are unpacked.
1. Copies each AAR's res/ (target/aar-res/<artifact>/res) to target/res-libs/<artifact>/ and
   filters it for aapt v1: macros inlined, no format= on android: attrs, android:lStar made the
   local attr android_lStar, -vNN folders with NN > 29 skipped, @id/x -> @+id/x outside values/,
   percent dimens and <id> tags written as <item>.
2. Writes target/res-pinned/values/{public,ids}.xml from the first commit's R pieces
   (src/main/java/**/R$<type>.java and com/veltavik/analytics/R.java), pinning every name that
   the res folders define to its old id, and every id (declared in ids.xml beside public.xml).
   anim, animator and array are pinned one type slot higher (aapt v1 wants attr first) and
   rotated back after aapt in resources.ap_ and the generated R.
3. Runs aapt once into target/resources.ap_ and target/generated-sources/r, and compiles that R
   into target/classes (skipped when no
   input changed), and writes the test resource com/android/tools/test_config.properties.
"""
import glob, hashlib, os, re, shutil, struct, subprocess, sys, time, zipfile
import xml.etree.ElementTree as ET

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.veltavik.team"
CODE_PACKAGES = ["com.veltavik.components", "com.veltavik.kit.ui", "com.veltavik.domain",
                 "com.veltavik.analytics", "com.melvinia.beacon.ui", "com.veltavik.importer",
                 "com.veltavik.links"]
SHIFTED = ["anim", "animator", "array"]  # pinned one slot higher, rotated back after aapt
VALUE_TAGS = {"string-array": "array", "integer-array": "array", "declare-styleable": "styleable"}


def files_under(d):
    return sorted(os.path.join(r, f) for r, _, fs in os.walk(d) for f in fs)


# ---- 1. filter the libraries' res/ for aapt v1 ----

def too_new(folder):
    m = re.search(r"-v(\d+)(-|$)", folder)
    return m is not None and int(m.group(1)) > 29


def filter_values(text):
    text = re.sub(r"<macro\b[^>]*/>|<macro\b.*?</macro>", "", text, flags=re.S)
    text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
    text = re.sub(r'<item name="android:lStar">[^<]*</item>', "", text)
    text = re.sub(r'<attr\b[^>]*name="android:[^"]*"[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
    text = re.sub(r'<dimen\b([^>]*)>([^<]*%)\s*</dimen>', r'<item type="dimen"\1>\2</item>', text)
    text = re.sub(r'<id\b([^>]*?)\s*(/>|>\s*</id>)', r'<item type="id"\1/>', text)
    return text


def filter_libs(aar_res, out):
    shutil.rmtree(out, ignore_errors=True)
    macros = {}
    for path in glob.glob(os.path.join(aar_res, "*", "res", "values*", "*.xml")):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()):
            macros[name] = value
    dirs = []
    for artifact in sorted(os.listdir(aar_res)):
        src = os.path.join(aar_res, artifact, "res")
        if not os.path.isdir(src):
            continue
        dst = os.path.join(out, artifact)
        for path in files_under(src):
            folder = os.path.basename(os.path.dirname(path))
            if too_new(folder):
                continue
            target = os.path.join(dst, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(target), exist_ok=True)
            if not path.endswith(".xml"):
                shutil.copyfile(path, target)
                continue
            text = open(path, encoding="utf-8").read()
            for _ in range(3):  # macros may name macros
                text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
            if folder.startswith("values"):
                text = filter_values(text)
            else:
                text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
                text = text.replace('"@id/', '"@+id/')
            open(target, "w", encoding="utf-8").write(text)
        if os.path.isdir(dst):
            dirs.append(dst)
    return dirs


# ---- 2. public.xml from the first commit's R pieces ----

def strip_comments(text):
    return re.sub(r"/\*.*?\*/|//[^\n]*", "", text, flags=re.S)


def read_pieces(java):
    """{type: {field: id}} from the R$<type>.java pieces and the nested classes of analytics/R.java."""
    pieces = {}

    def take(rtype, body):
        for name, value in re.findall(r"\b(\w+)\s*=\s*(0[xX][0-9a-fA-F]+|\d+)\s*;", body):
            pieces.setdefault(rtype, {})[name] = int(value, 0)

    for path in glob.glob(os.path.join(java, "**", "R$*.java"), recursive=True):
        take(os.path.basename(path)[2:-5], strip_comments(open(path, encoding="utf-8").read()))
    text = strip_comments(open(os.path.join(java, "com/veltavik/analytics/R.java"), encoding="utf-8").read())
    parts = re.split(r"\bclass\s+(\w+)\s*\{", text)
    for rtype, body in zip(parts[1::2], parts[2::2]):
        if rtype != "R":
            take(rtype, body)
    return pieces


def defined_names(res_dirs):
    """{type: {field name: resource name}} of what the res folders define."""
    names = {}

    def add(rtype, name):
        names.setdefault(rtype, {})[name.replace(".", "_")] = name

    for res in res_dirs:
        for path in files_under(res):
            folder = os.path.basename(os.path.dirname(path))
            rtype = folder.split("-")[0]
            if rtype != "values":
                add(rtype, os.path.basename(path).split(".")[0])
                if path.endswith(".xml"):
                    for name in re.findall(r'"@\+id/([\w.]+)"', open(path, encoding="utf-8", errors="replace").read()):
                        add("id", name)
                continue
            if not path.endswith(".xml"):
                continue
            root = ET.parse(path).getroot()
            for e in list(root.iter("enum")) + list(root.iter("flag")):
                add("id", e.get("name"))
            for el in root:
                tag, name = el.tag, el.get("name")
                if not isinstance(tag, str) or not name:
                    continue
                rtype = el.get("type") if tag == "item" else VALUE_TAGS.get(tag, tag)
                if rtype:
                    add(rtype, name)
                if tag == "declare-styleable":
                    for a in el.iter("attr"):
                        if not a.get("name", "").startswith("android:"):
                            add("attr", a.get("name"))
    return names


def write_pins(pieces, names, out):
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(os.path.join(out, "values"))
    public, ids, missing = [], [], 0
    for rtype in sorted(pieces):
        for field, rid in sorted(pieces[rtype].items(), key=lambda kv: kv[1]):
            name = field if rtype == "id" else names.get(rtype, {}).get(field)
            if name is None:
                missing += 1
                continue
            if rtype in SHIFTED:
                rid += 0x10000
            public.append('  <public type="%s" name="%s" id="0x%08x"/>' % (rtype, name, rid))
            if rtype == "id":
                ids.append('  <item type="id" name="%s"/>' % name)
    for fname, lines in (("public.xml", public), ("ids.xml", ids)):
        with open(os.path.join(out, "values", fname), "w") as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % "\n".join(lines))
    return len(public), missing, set(re.findall(r'type="(\w+)"', "".join(public)))


# ---- 3b. rotate anim/animator/array back below attr ----

def fix_value(buf, pos, remap):
    """Res_value at pos: remap a reference or attribute (incl. dynamic ones) to package 0x7f."""
    if buf[pos + 3] in (1, 2, 7, 8):
        fix_id(buf, pos + 4, remap)


def fix_id(buf, pos, remap):
    rid = struct.unpack_from("<I", buf, pos)[0]
    if rid >> 24 == 0x7f and (rid >> 16) & 0xff in remap:
        struct.pack_into("<I", buf, pos, (rid & 0xff00ffff) | remap[(rid >> 16) & 0xff] << 16)


def string_pool(buf, pos):
    count, _, flags, start = struct.unpack_from("<IIII", buf, pos + 8)
    head = pos + struct.unpack_from("<H", buf, pos + 2)[0]
    offsets = list(struct.unpack_from("<%dI" % count, buf, head))
    out = []
    for off in offsets:
        p = pos + start + off
        if flags & 0x100:  # UTF-8: char length, byte length
            p += 2 if buf[p] & 0x80 else 1
            n = buf[p] & 0x7f if not buf[p] & 0x80 else ((buf[p] & 0x7f) << 8) | buf[p + 1]
            p += 2 if buf[p] & 0x80 else 1
            out.append(bytes(buf[p:p + n]).decode("utf-8"))
        else:
            n = struct.unpack_from("<H", buf, p)[0]
            out.append(bytes(buf[p + 2:p + 2 + 2 * n]).decode("utf-16-le"))
    return out, head


def rotate_arsc(data, shift_types):
    """Returns (new arsc, remap) with the shifted types moved down a slot and attr after them."""
    buf = bytearray(data)
    pos = struct.unpack_from("<H", buf, 2)[0]
    remap = {}
    while pos < len(buf):
        ctype, hsize, size = struct.unpack_from("<HHI", buf, pos)
        if ctype == 0x0200 and struct.unpack_from("<I", buf, pos + 8)[0] == 0x7f:
            type_strings = pos + struct.unpack_from("<I", buf, pos + 268)[0]
            types, head = string_pool(buf, type_strings)
            m = 1
            while m < len(types) and types[m] in shift_types:
                m += 1
            if types[0] != "attr" or set(types[1:m]) != set(shift_types):
                raise SystemExit("resources.py: unexpected type order %s" % types[:6])
            remap = {1: m, **{k: k - 1 for k in range(2, m + 1)}}
            offs = list(struct.unpack_from("<%dI" % len(types), buf, head))
            new = offs[1:m] + [offs[0]] + offs[m:]
            struct.pack_into("<%dI" % len(types), buf, head, *new)
            p = pos + hsize
            while p < pos + size:
                t, h, s = struct.unpack_from("<HHI", buf, p)
                if t in (0x0201, 0x0202) and buf[p + 8] in remap:
                    buf[p + 8] = remap[buf[p + 8]]
                if t == 0x0201:
                    count, start = struct.unpack_from("<II", buf, p + 12)
                    for off in struct.unpack_from("<%dI" % count, buf, p + h):
                        if off == 0xFFFFFFFF:
                            continue
                        e = p + start + off
                        esize, eflags = struct.unpack_from("<HH", buf, e)
                        if eflags & 1:  # bag: parent, count, then (name, Res_value) pairs
                            fix_id(buf, e + 8, remap)
                            n = struct.unpack_from("<I", buf, e + 12)[0]
                            for i in range(n):
                                fix_id(buf, e + esize + 12 * i, remap)
                                fix_value(buf, e + esize + 12 * i + 4, remap)
                        else:
                            fix_value(buf, e + esize, remap)
                p += s
        pos += size
    return bytes(buf), remap


def rotate_xml(data, remap):
    buf = bytearray(data)
    pos = struct.unpack_from("<H", buf, 2)[0]
    while pos < len(buf):
        ctype, hsize, size = struct.unpack_from("<HHI", buf, pos)
        if ctype == 0x0180:  # resource map
            for p in range(pos + hsize, pos + size, 4):
                fix_id(buf, p, remap)
        elif ctype == 0x0102:  # start element
            ext = pos + hsize
            start, asize, count = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(count):
                fix_value(buf, ext + start + i * asize + 12, remap)
        elif ctype == 0x0104:  # cdata
            fix_value(buf, pos + hsize + 4, remap)
        pos += size
    return bytes(buf)


def rotate(apk, gen, shift_types):
    with zipfile.ZipFile(apk) as z:
        entries = [(i, z.read(i.filename)) for i in z.infolist()]
    arsc, remap = rotate_arsc(dict((i.filename, d) for i, d in entries)["resources.arsc"], shift_types)
    with zipfile.ZipFile(apk + ".tmp", "w") as z:
        for info, data in entries:
            if info.filename == "resources.arsc":
                data = arsc
            elif info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
                data = rotate_xml(data, remap)
            z.writestr(info, data)
    os.replace(apk + ".tmp", apk)
    hexid = re.compile(r"0x7f(0[0-9a-f])([0-9a-f]{4})")
    for path in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        text = open(path).read()
        text = hexid.sub(lambda m: "0x7f%02x%s" % (remap.get(int(m.group(1), 16), int(m.group(1), 16)), m.group(2)), text)
        open(path, "w").write(text)
    return remap


# ---- navigation graphs: aapt v1 has no res/navigation ----

def app_res_for_aapt(app_res, out):
    """A copy of the app's res/ in which res/navigation/*.xml are xml resources (@navigation/ read as @xml/)."""
    shutil.rmtree(out, ignore_errors=True)
    shutil.copytree(app_res, out, ignore=shutil.ignore_patterns("navigation"))
    nav = os.path.join(app_res, "navigation")
    names = []
    if os.path.isdir(nav):
        os.makedirs(os.path.join(out, "xml"), exist_ok=True)
        for f in sorted(os.listdir(nav)):
            text = open(os.path.join(nav, f), encoding="utf-8").read().replace("@navigation/", "@xml/")
            open(os.path.join(out, "xml", f), "w", encoding="utf-8").write(text)
            names.append(f[:-4])
    return names


def add_navigation_class(gen, names):
    """Gives the app's R a `navigation` class with the ids of those xml resources, as the code reads R.navigation."""
    path = os.path.join(gen, APP_PACKAGE.replace(".", "/"), "R.java")
    text = open(path).read()
    xml = text[text.index("public static final class xml {"):]
    xml = xml[:xml.index("}")]
    fields = "".join("        public static final int %s=%s;\n"
                     % (n, re.search(r"public static final int %s=(0x[0-9a-f]+);" % n, xml).group(1)) for n in names)
    i = text.rstrip().rindex("}")
    open(path, "w").write(text[:i] + "    public static final class navigation {\n" + fields + "    }\n" + text[i:])


# ---- main ----

def main(project, target):
    manifest = os.path.join(project, "src/main/AndroidManifest.xml")
    app_res = os.path.join(project, "src/main/res")
    java = os.path.join(project, "src/main/java")
    aar_res = os.path.join(target, "aar-res")
    apk = os.path.join(target, "resources.ap_")
    gen = os.path.join(target, "generated-sources", "r")

    props = os.path.join(target, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(props), exist_ok=True)
    with open(props, "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
                % (os.path.abspath(apk), os.path.abspath(manifest), APP_PACKAGE))

    inputs = [manifest, os.path.abspath(__file__)] + files_under(app_res) + files_under(aar_res)
    inputs += files_under(os.path.join(target, "assets"))
    inputs += glob.glob(os.path.join(java, "**", "R$*.java"), recursive=True)
    inputs.append(os.path.join(java, "com/veltavik/analytics/R.java"))
    digest = hashlib.sha1("\n".join("%s %d %d" % (p, os.stat(p).st_mtime_ns, os.stat(p).st_size)
                                    for p in inputs).encode()).hexdigest()
    stamp = os.path.join(target, "resources.stamp")
    classes = os.path.join(target, "classes")
    r_class = os.path.join(classes, APP_PACKAGE.replace(".", "/"), "R.class")
    if os.path.exists(apk) and os.path.exists(r_class) and os.path.exists(stamp) and open(stamp).read() == digest:
        return

    t0 = time.time()
    lib_dirs = filter_libs(aar_res, os.path.join(target, "res-libs"))
    pinned_dir = os.path.join(target, "res-pinned")
    pieces = read_pieces(java)
    names = defined_names([app_res] + lib_dirs)
    pinned, missing, pinned_types = write_pins(pieces, names, pinned_dir)
    shift_types = [t for t in SHIFTED if t in pinned_types]
    packages = []
    for m in sorted(glob.glob(os.path.join(aar_res, "*", "AndroidManifest.xml"))):
        pkg = re.search(r'package="([^"]+)"', open(m, encoding="utf-8").read())
        if pkg and pkg.group(1) not in packages:
            packages.append(pkg.group(1))
    packages += [p for p in CODE_PACKAGES if p not in packages]

    app_res_copy = os.path.join(target, "res-app")
    navigation = app_res_for_aapt(app_res, app_res_copy)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", FRAMEWORK,
           "-J", gen, "-F", apk, "--extra-packages", ":".join(packages),
           "-S", pinned_dir, "-S", app_res_copy]
    assets = os.path.join(target, "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for d in lib_dirs:
        cmd += ["-S", d]
    t1 = time.time()
    run = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if run.returncode != 0:
        sys.stdout.write(run.stdout)
        raise SystemExit("resources.py: aapt failed (%d)" % run.returncode)
    t2 = time.time()
    remap = rotate(apk, gen, shift_types) if shift_types else {}
    if navigation:
        add_navigation_class(gen, navigation)
    # The R classes are compiled here, once per aapt run, into target/classes beside the AAR classes,
    # so kotlinc and javac read them as classes instead of parsing some hundred MB of source each build.
    sources = glob.glob(os.path.join(gen, "**", "R.java"), recursive=True)
    with open(os.path.join(target, "r-sources.txt"), "w") as f:
        f.write("\n".join(sources))
    javac = subprocess.run(["javac", "-J-Xmx3g", "-nowarn", "--release", "17", "-d", classes,
                            "@" + os.path.join(target, "r-sources.txt")])
    if javac.returncode != 0:
        raise SystemExit("resources.py: javac of R failed")
    with open(stamp, "w") as f:
        f.write(digest)
    print("resources.py: %d names pinned (%d of the R pieces' names not defined yet), %d R packages, "
          "type rotation %s; filter %.1f s, aapt %.1f s, rotation %.1f s"
          % (pinned, missing, len(packages) + 1, remap, t1 - t0, t2 - t1, time.time() - t2))


if __name__ == "__main__":
    main(sys.argv[1], sys.argv[2])
