#!/usr/bin/env python3
"""Puts the Android libraries (AARs) into the build.

Maven copies each AAR to target/aar/<artifact>/ (dependency:copy-dependencies). This script
unzips each AAR's classes.jar and libs/*.jar into target/classes, where kotlinc, javac and the
tests find them, keeps its res/ and AndroidManifest.xml under target/aar-res/<artifact>/ and its
assets/ under target/assets/.
Then resources.py compiles the app's and the AARs' resources with aapt (resources.ap_ and R).
Usage: android.py <target dir> <project dir>
"""
import io, os, sys, zipfile

import resources

target = sys.argv[1]
aar_dir = os.path.join(target, "aar")
classes = os.path.join(target, "classes")
res_out = os.path.join(target, "aar-res")


def unpack_jar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            n = entry.filename
            # Classes, and the Kotlin module files through which kotlinc finds top-level functions
            if entry.is_dir() or not (n.endswith(".class") or n.endswith(".kotlin_module")):
                continue
            if n.startswith("META-INF/") and not n.endswith(".kotlin_module"):
                continue
            jar.extract(entry, classes)


def unpack_aar(path, name):
    with zipfile.ZipFile(path) as aar:
        for entry in aar.infolist():
            n = entry.filename
            if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                unpack_jar(aar.read(n))
            elif n == "AndroidManifest.xml" or (n.startswith("res/") and not entry.is_dir()):
                aar.extract(entry, os.path.join(res_out, name))
            elif n.startswith("assets/") and not entry.is_dir():
                # Library assets (the time-zone data of threetenabp) go into the app's one assets folder
                aar.extract(entry, target)


def main():
    stamp = os.path.join(target, "aar.stamp")
    aars = sorted(os.path.join(d, f) for d, _, fs in os.walk(aar_dir) for f in fs if f.endswith(".aar"))
    listing = "\n".join(aars)
    if not (os.path.exists(stamp) and open(stamp).read() == listing):
        os.makedirs(classes, exist_ok=True)
        for path in aars:
            unpack_aar(path, os.path.basename(os.path.dirname(path)))
        with open(stamp, "w") as f:
            f.write(listing)
    resources.main(sys.argv[2], target)


if __name__ == "__main__":
    main()
