#!/usr/bin/env python3
"""Recomputes build/not-yet-built.txt: the first-commit sources that do not compile yet.

  python3 build/bring-in.py            (after one `mvn -q generate-sources`, which unpacks the AARs and makes R)

Compiles every source file of src/main/java (the A.2 files aside) with kotlinc and javac straight from the
class path that Maven resolves, drops each file that has an error, and repeats until what is left compiles.
Only the files that the compilers name are dropped; a file that needs a dropped file falls in the next round.
Errors of the last round of each file are kept in target/bring-in/errors.txt; the whole output of the first kotlinc and
the first javac round (the files' own errors, before any file is dropped) in target/bring-in/first-kotlinc.txt and
first-javac.txt.
"""
import fcntl, glob, os, re, subprocess, sys, time

BASE = os.path.abspath(os.path.join(os.path.dirname(__file__), '..'))
SRC = os.path.join(BASE, 'src', 'main', 'java')
WORK = os.path.join(BASE, 'target', 'bring-in')
M2 = os.path.expanduser('~/.m2/repository')
KOTLIN = '2.2.21'


def m2(g, a, v):
    return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.jar"


def class_path():
    cp_file = os.path.join(WORK, 'maven-classpath.txt')
    if not os.path.exists(cp_file) or os.path.getmtime(cp_file) < os.path.getmtime(os.path.join(BASE, 'pom.xml')):
        subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', f'-Dmdep.outputFile={cp_file}',
                        '-Dmdep.includeScope=compile'], cwd=BASE, check=True)
    jars = [j for j in open(cp_file).read().strip().split(':') if j.endswith('.jar')]
    for lib in glob.glob(os.path.join(BASE, 'target', 'aar-unpacked', '*')):
        jars += [p for p in [os.path.join(lib, 'classes.jar')] + glob.glob(os.path.join(lib, 'libs', '*.jar'))
                 if os.path.exists(p)]
    return jars


def kotlinc_cp():
    return ':'.join([m2('org.jetbrains.kotlin', 'kotlin-compiler-embeddable', KOTLIN),
                     m2('org.jetbrains.kotlin', 'kotlin-stdlib', KOTLIN),
                     m2('org.jetbrains.kotlin', 'kotlin-script-runtime', KOTLIN),
                     m2('org.jetbrains.kotlin', 'kotlin-reflect', '1.6.10'),
                     m2('org.jetbrains.kotlin', 'kotlin-daemon-embeddable', KOTLIN),
                     m2('org.jetbrains.intellij.deps', 'trove4j', '1.0.20200330'),
                     m2('org.jetbrains.kotlinx', 'kotlinx-coroutines-core-jvm', '1.8.0'),
                     m2('org.jetbrains', 'annotations', '13.0')])


def extra_roots():
    roots = [os.path.join(BASE, 'stubs'), os.path.join(BASE, 'target', 'generated-sources', 'r')]
    return [r for r in roots if os.path.isdir(r)]


def files_under(root, ext):
    return sorted(glob.glob(os.path.join(root, '**', '*' + ext), recursive=True))


def write_args(name, args):
    path = os.path.join(WORK, name)
    with open(path, 'w') as fh:
        fh.write('\n'.join('"%s"' % a.replace('\\', '\\\\') for a in args))
    return '@' + path


def error_files(output, pattern):
    bad = {}
    for m in re.finditer(pattern, output, re.M):
        path = os.path.realpath(os.path.join(BASE, m.group(1)))
        bad.setdefault(path, []).append(m.group(0))
    return bad


def keep_first(compiler, text):
    path = os.path.join(WORK, f'first-{compiler}.txt')
    if compiler not in kept_first:
        kept_first.add(compiler)
        with open(path, 'w') as fh:
            fh.write(text)


kept_first = set()


def take_slot(slots=int(os.environ.get("BRING_IN_SLOTS", "3"))):
    """At most `slots` runs compile at once on this machine (each takes a few GB)."""
    while True:
        for i in range(slots):
            fh = open(f'/tmp/bring-in.{i}.lock', 'w')
            try:
                fcntl.flock(fh, fcntl.LOCK_EX | fcntl.LOCK_NB)
                return fh
            except OSError:
                fh.close()
        time.sleep(2)


def main():
    os.makedirs(WORK, exist_ok=True)
    slot = take_slot()
    jars = class_path()
    everything = [p for p in files_under(SRC, '.java') + files_under(SRC, '.kt')
                  if not re.search(r'\.\d+\.(java|kt)$', p)]
    included = set(everything)
    errors = {}
    extra_java = [f for r in extra_roots() for f in files_under(r, '.java')]
    extra_kt = [f for r in extra_roots() for f in files_under(r, '.kt')]
    kout = os.path.join(WORK, 'kotlin-classes')
    jout = os.path.join(WORK, 'java-classes')
    for round_no in range(1, 200):
        stage = os.path.join(WORK, 'src')
        subprocess.run(['rm', '-rf', kout, jout, stage])
        for p in (p for p in included if p.endswith('.java')):
            dest = os.path.join(stage, os.path.relpath(p, SRC))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.link(p, dest)
        kts = sorted(p for p in included if p.endswith('.kt')) + extra_kt
        javas = sorted(p for p in included if p.endswith('.java')) + extra_java
        if kts:
            args = ['-d', kout, '-jvm-target', '17', '-no-reflect', '-no-stdlib', '-nowarn',
                    '-Xnullability-annotations=@android.annotation:warn', '-Xjava-source-roots=' + ','.join([stage] + extra_roots()),
                    '-cp', ':'.join(jars)] + kts
            out = subprocess.run(['java', '-Xmx3g', '-cp', kotlinc_cp(), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                                  write_args('kotlinc.args', args)], capture_output=True, text=True, cwd=BASE)
            text = out.stdout + out.stderr
            keep_first('kotlinc', text)
            bad = error_files(text, r'^([^:\n]+\.kt):\d+:\d+: error: .*$')
            bad = {p: e for p, e in bad.items() if p in included}
            if out.returncode != 0 and not bad:
                sys.exit('kotlinc failed without naming a file of src/main/java:\n' + text[-4000:])
            if bad:
                errors.update(bad)
                included -= set(bad)
                print(f'round {round_no}: kotlinc dropped {len(bad)} files, {len(included)} left', flush=True)
                continue
        args = ['-d', jout, '-nowarn', '-XDshould-stop.ifError=FLOW', '-Xmaxerrs', '100000', '--release', '17', '-proc:none', '-implicit:none',
                '-encoding', 'UTF-8', '-sourcepath', '', '-cp', ':'.join(jars + [kout])] + javas
        out = subprocess.run(['javac', '-J-Xmx3g', write_args('javac.args', args)], capture_output=True, text=True, cwd=BASE)
        text = out.stdout + out.stderr
        keep_first('javac', text)
        bad = error_files(text, r'^([^:\n]+\.java):\d+: error: .*$')
        bad = {p: e for p, e in bad.items() if p in included}
        if out.returncode != 0 and not bad:
            sys.exit('javac failed without naming a file of src/main/java:\n' + text[-4000:])
        if not bad:
            break
        errors.update(bad)
        included -= set(bad)
        print(f'round {round_no}: javac dropped {len(bad)} files, {len(included)} left', flush=True)
    left_out = sorted(os.path.relpath(p, SRC) for p in set(files_under(SRC, '.java') + files_under(SRC, '.kt'))
                      if os.path.realpath(p) not in included)
    with open(os.path.join(BASE, 'build', 'not-yet-built.txt'), 'w') as fh:
        fh.write(''.join(p + '\n' for p in left_out))
    with open(os.path.join(WORK, 'errors.txt'), 'w') as fh:
        for path in sorted(errors):
            if path not in included:
                fh.write(''.join(e + '\n' for e in errors[path][:20]))
    print(f'{len(included)} files compile; {len(left_out)} are in build/not-yet-built.txt')


if __name__ == '__main__':
    main()
