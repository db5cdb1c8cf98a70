#!/usr/bin/env python3
"""The Android part of the build, run by maven-antrun in generate-sources.

  python3 build/android.py <project dir> <api base url>

1. Unpacks every AAR that maven-dependency-plugin copied into target/aar (afresh on every build) and puts
   its classes.jar and libs/*.jar into target/classes, where kotlinc, javac, surefire and Robolectric see them.
2. Mends the AAR resources that Debian's aapt 1 cannot read (API 30+ folders, <id>, android: attrs with a
   format, lStar, percent dimens, @id in layouts, Material's macros).
3. Runs aapt: R for com.wh.yuyabo and each library package with resources, and target/resources.ap_.
4. Writes com.wh.yuyabo.BuildConfig (API_BASE_URL is the system property api.base.url, else the POM's value;
   IOT_BASE_URL and TRACK_BASE_URL likewise, else API_BASE_URL)
   and Robolectric's test_config.properties.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unpack(aar_dir, out_dir, classes_dir):
    shutil.rmtree(out_dir, ignore_errors=True)
    os.makedirs(out_dir)
    libs = []
    for aar in sorted(glob.glob(os.path.join(aar_dir, '*.aar'))):
        dest = os.path.join(out_dir, os.path.basename(aar)[:-4])
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        libs.append(dest)
        for jar in [os.path.join(dest, 'classes.jar')] + glob.glob(os.path.join(dest, 'libs', '*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for name in z.namelist():
                        if name.endswith('/') or name.startswith('META-INF/versions/'):
                            continue
                        target = os.path.join(classes_dir, name)
                        os.makedirs(os.path.dirname(target), exist_ok=True)
                        with open(target, 'wb') as fh:
                            fh.write(z.read(name))
    return libs


def mend_resources(res):
    for d in glob.glob(os.path.join(res, '*-v3?')):
        shutil.rmtree(d)
    macros = {}
    values = glob.glob(os.path.join(res, 'values*', '*.xml'))
    for f in values:
        text = open(f, encoding='utf-8').read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value
    for f in glob.glob(os.path.join(res, '*', '*.xml')):
        text = open(f, encoding='utf-8').read()
        new = text
        if '/values' in f:
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', new)
            new = new.replace('<attr name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')
            new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', new)
            new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new)
        if '/layout' in f:
            new = new.replace('"@id/', '"@+id/')
        if '@macro/' in new:
            new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], new)
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)


def package_of(manifest):
    m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
    return m.group(1) if m else None


def main():
    base, api_base_url = sys.argv[1], sys.argv[2]
    target = os.path.join(base, 'target')
    classes = os.path.join(target, 'classes')
    gen = os.path.join(target, 'generated-sources', 'r')
    os.makedirs(classes, exist_ok=True)
    libs = unpack(os.path.join(target, 'aar'), os.path.join(target, 'aar-unpacked'), classes)
    res_dirs, packages = [], []
    for lib in libs:
        res = os.path.join(lib, 'res')
        if os.path.isdir(res) and os.listdir(res):
            mend_resources(res)
            res_dirs.append(res)
        r_txt = os.path.join(lib, 'R.txt')
        if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
            pkg = package_of(os.path.join(lib, 'AndroidManifest.xml'))
            if pkg and pkg not in packages:
                packages.append(pkg)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch',
           '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'),
           '-I', FRAMEWORK, '-J', gen, '-F', os.path.join(target, 'resources.ap_'),
           '--extra-packages', ':'.join(packages), '-S', os.path.join(base, 'src', 'main', 'res')]
    for res in res_dirs:
        cmd += ['-S', res]
    assets = os.path.join(base, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)
    pkg_dir = os.path.join(gen, 'com', 'wh', 'yuyabo')
    os.makedirs(pkg_dir, exist_ok=True)
    with open(os.path.join(pkg_dir, 'BuildConfig.java'), 'w', encoding='utf-8') as fh:
        fh.write('package com.wh.yuyabo;\n\n'
                 '/** Written by build/android.py: the build\'s settings. */\n'
                 'public final class BuildConfig {\n'
                 '    public static final String APPLICATION_ID = "com.wh.yuyabo";\n'
                 '    public static final String VERSION_NAME = "1.0.7";\n'
                 '    public static final int VERSION_CODE = 10;\n'
                 '    /** The backend: the system property api.base.url, else the POM\'s api.base.url. */\n'
                 '    public static final String API_BASE_URL = System.getProperty("api.base.url", "%s");\n'
                 '    /** The IoT and tracking hosts: system properties iot.base.url and track.base.url, else the backend. */\n'
                 '    public static final String IOT_BASE_URL = System.getProperty("iot.base.url", API_BASE_URL);\n'
                 '    public static final String TRACK_BASE_URL = System.getProperty("track.base.url", API_BASE_URL);\n'
                 '\n    private BuildConfig() {\n    }\n}\n' % api_base_url)
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w', encoding='utf-8') as fh:
        fh.write('android_merged_manifest=%s\n' % os.path.join(base, 'src', 'main', 'AndroidManifest.xml'))
        fh.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
        fh.write('android_custom_package=com.wh.yuyabo\n')


if __name__ == '__main__':
    main()
