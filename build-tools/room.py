#!/usr/bin/env python3
"""Runs Room's annotation processor (kapt) on the help chat's database, after the main compile.

Room 2.6.1 reads Kotlin metadata up to version 2.0, so kapt compiles the database package (and the
files that declare the types its entities and DAOs use) with language version 2.0 against
kotlin-stdlib 2.0; the rest comes from target/classes. The generated *_Impl.java go to
target/generated-sources/room and are compiled into target/classes.
Maven resolves the tools (compiler, kapt, room-compiler) through small poms under target/room.
Usage: room.py <target dir> <project dir> <kotlin version>
"""
import glob, hashlib, os, re, subprocess, sys

target, project, kotlin_version = sys.argv[1:4]
work = os.path.join(target, "room")
db_dir = os.path.join(target, "src-in", "com", "melvinia", "beacon", "internal", "data", "local", "db")
generated = os.path.join(target, "generated-sources", "room")
classes = os.path.join(target, "classes")

TOOLS = {
    "compiler": [("org.jetbrains.kotlin", "kotlin-compiler-embeddable", kotlin_version),
                 ("org.jetbrains.kotlin", "kotlin-annotation-processing-embeddable", kotlin_version)],
    "processor": [("androidx.room", "room-compiler", "2.6.1")],
    "stdlib": [("org.jetbrains.kotlin", "kotlin-stdlib", "2.0.21")],
}


def classpath(name, deps):
    """The class path of deps, resolved by Maven (offline when this build is)."""
    os.makedirs(work, exist_ok=True)
    pom = os.path.join(work, name + ".xml")
    out = os.path.join(work, name + ".cp")
    items = "".join("<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version></dependency>" % d
                    for d in deps)
    with open(pom, "w") as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                '<groupId>room</groupId><artifactId>%s</artifactId><version>1</version>'
                '<dependencies>%s</dependencies></project>' % (name, items))
    args = os.environ.get("MAVEN_CMD_LINE_ARGS", "").split()
    offline = ["-o"] if "-o" in args or "--offline" in args else []
    subprocess.run(["mvn", "-B", "-q"] + offline + ["-f", pom, "dependency:build-classpath",
                    "-Dmdep.outputFile=" + out], check=True)
    return open(out).read().strip().split(os.pathsep)


def sources():
    """The database package and the files of the SDK that declare the types it imports."""
    files = sorted(glob.glob(os.path.join(db_dir, "*.kt")))
    names = set()
    for path in files:
        names.update(re.findall(r"^import (com\.melvinia\.[\w.]+)", open(path).read(), re.M))
    root = os.path.join(target, "src-in")
    for name in sorted(names):
        package, simple = name.rsplit(".", 1)
        for path in glob.glob(os.path.join(root, *package.split("."), "*.kt")):
            if re.search(r"\b(class|interface|object)\s+%s\b" % simple, open(path).read()) and path not in files:
                files.append(path)
    return files


def main():
    files = sources()
    digest = hashlib.sha256(b"".join(open(p, "rb").read() for p in files)).hexdigest()
    stamp = os.path.join(work, "stamp")
    impl = os.path.join(classes, "com", "melvinia", "beacon", "internal", "data", "local", "db", "ChatDatabase_Impl.class")
    if os.path.exists(stamp) and open(stamp).read() == digest and os.path.exists(impl):
        return
    compiler = classpath("compiler", TOOLS["compiler"])
    processor = classpath("processor", TOOLS["processor"])
    stdlib = classpath("stdlib", TOOLS["stdlib"])
    project_cp = [p for p in open(os.path.join(target, "classpath.txt")).read().strip().split(os.pathsep)
                  if "/kotlin-stdlib/" not in p]
    cp = os.pathsep.join([classes] + project_cp + stdlib)
    kapt = next(p for p in compiler if "kotlin-annotation-processing-embeddable" in p)
    out = {d: os.path.join(work, d) for d in ("stubs", "classes", "incremental", "out")}
    options = ["aptMode=stubsAndApt", "sources=" + generated] + \
              ["%s=%s" % (k, out[v]) for k, v in (("stubs", "stubs"), ("classes", "classes"), ("incrementalData", "incremental"))] + \
              ["apclasspath=" + p for p in processor]
    plugin_args = [a for o in options for a in ("-P", "plugin:org.jetbrains.kotlin.kapt3:" + o)]
    subprocess.run(["java", "-cp", os.pathsep.join(compiler), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                    "-no-stdlib", "-no-reflect", "-nowarn", "-jvm-target", "17", "-language-version", "2.0",
                    "-api-version", "2.0", "-cp", cp, "-Xplugin=" + kapt] + plugin_args +
                   ["-d", out["out"]] + files, check=True)
    generated_files = sorted(glob.glob(os.path.join(generated, "**", "*.java"), recursive=True))
    subprocess.run(["javac", "-nowarn", "-proc:none", "--release", "17", "-cp", cp, "-d", classes] + generated_files,
                   check=True)
    with open(stamp, "w") as f:
        f.write(digest)


if __name__ == "__main__":
    main()
