#!/usr/bin/env python3
"""Stages src/main/java into target/src-main as symlinks, less the files that tools/excluded.txt names
(one glob a line, relative to src/main/java; '#' starts a comment; '!glob' takes files back in; the last glob
that matches a file decides), so that kotlinc and javac compile one set."""
import fnmatch, os, shutil, sys

base, target = sys.argv[1], sys.argv[2]
src = os.path.join(base, "src", "main", "java")
out = os.path.join(target, "src-main")
with open(os.path.join(base, "tools", "excluded.txt")) as f:
    globs = [l.split("#")[0].strip() for l in f]
globs = [g for g in globs if g]
shutil.rmtree(out, ignore_errors=True)
kept = 0
for root, _, files in os.walk(src):
    for name in files:
        rel = os.path.relpath(os.path.join(root, name), src)
        out_of_build = False
        for g in globs:
            if fnmatch.fnmatch(rel, g.lstrip("!")):
                out_of_build = not g.startswith("!")
        if out_of_build:
            continue
        dst = os.path.join(out, rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        os.symlink(os.path.join(root, name), dst)
        kept += 1
print(f"sources: {kept} files staged in {out}")
