import java.io.IOException;
import jdk.internal.org.objectweb.asm.ClassReader;
import jdk.internal.org.objectweb.asm.ClassWriter;
import jdk.internal.org.objectweb.asm.commons.ClassRemapper;
import jdk.internal.org.objectweb.asm.commons.Remapper;
import java.nio.charset.StandardCharsets;
import java.io.InputStream;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build steps that Maven has no plugin for, run by exec-maven-plugin with the JDK's single-file
 * launcher: {@code java tools/Build.java <basedir> <build dir> sources|resources [extra lists]}.
 *
 * <p>sources: copies the files of src/main/java that sources/*.txt list (globs relative to
 * src/main/java, "!glob" excludes, "#" comments), and those of any extra comma-separated lists,
 * into app-src of the build dir, the compiled source root.
 *
 * <p>resources: puts the classes of each AAR that Maven unpacked into target/aars on the class
 * path (target/classes), runs Debian's aapt over src/main/res and the AARs' res/ against
 * framework-res.apk (R for the app, its library packages and each AAR package), and writes the
 * Robolectric test_config.properties that points at the manifest and the compiled resources. It also
 * compiles the JNI stand-ins of stubs/native with gcc for this machine into native/ of the build
 * dir, where the tests' java.library.path points.
 */
public class Build {
    static final String APP_PACKAGE = "com.valrenor.freefit";
    /** Packages of this tree whose code reads an R of their own. */
    static final List<String> OWN_LIBRARY_PACKAGES = List.of("com.meltelor.platform",
            "com.velteno.colorpicker", "com.brinotor.smlib", "com.norrenex",
            "com.pelmebex.shortplay", "com.pridalor.health.pulsesdk");
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]).toAbsolutePath();
        Path target = Path.of(args[1]).toAbsolutePath();
        switch (args[2]) {
            case "sources" -> sources(base, target, args.length > 3 ? args[3] : "");
            case "resources" -> resources(base, target);
            default -> throw new IllegalArgumentException(args[2]);
        }
    }

    static void sources(Path base, Path target, String extra) throws IOException {
        Path src = base.resolve("src/main/java");
        Path out = target.resolve("app-src");
        List<PathMatcher> include = new ArrayList<>();
        List<PathMatcher> exclude = new ArrayList<>();
        List<Path> lists = new ArrayList<>();
        try (Stream<Path> files = Files.list(base.resolve("sources"))) {
            files.filter(p -> p.toString().endsWith(".txt")).sorted().forEach(lists::add);
        }
        for (String more : extra.split(",")) {
            if (!more.isBlank() && Files.exists(base.resolve(more.strip()))) lists.add(base.resolve(more.strip()));
        }
        {
            for (Path list : lists) {
                for (String line : Files.readAllLines(list)) {
                    line = line.strip();
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    boolean not = line.startsWith("!");
                    PathMatcher m = FileSystems.getDefault()
                            .getPathMatcher("glob:" + (not ? line.substring(1) : line));
                    (not ? exclude : include).add(m);
                }
            }
        }
        Set<Path> wanted = new TreeSet<>();
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : files.filter(Files::isRegularFile).toList()) {
                Path rel = src.relativize(f);
                if (include.stream().anyMatch(m -> m.matches(rel))
                        && exclude.stream().noneMatch(m -> m.matches(rel))) {
                    wanted.add(rel);
                }
            }
        }
        if (Files.isDirectory(out)) {
            try (Stream<Path> files = Files.walk(out)) {
                for (Path f : files.filter(Files::isRegularFile).toList()) {
                    if (!wanted.contains(out.relativize(f))) Files.delete(f);
                }
            }
        }
        for (Path rel : wanted) {
            Path from = src.resolve(rel);
            Path to = out.resolve(rel.toString());
            if (Files.exists(to) && Files.getLastModifiedTime(to).equals(Files.getLastModifiedTime(from))
                    && Files.size(to) == Files.size(from)) continue;
            Files.createDirectories(to.getParent());
            Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
        }
        System.out.println("[build] " + wanted.size() + " sources listed in sources/*.txt");
    }

    static void resources(Path base, Path target) throws Exception {
        nativeLibraries(base, target);
        Path aars = target.resolve("aars");
        Path classes = target.resolve("classes");
        Files.createDirectories(classes);
        Path aarFiles = target.resolve("aar-files");
        if (Files.isDirectory(aarFiles)) {
            try (Stream<Path> files = Files.list(aarFiles)) {
                for (Path aar : files.filter(p -> p.toString().endsWith(".aar")).toList()) {
                    Path dir = aars.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
                    if (!Files.isDirectory(dir)) {
                        unzip(aar, dir, false);
                        rewriteIds(dir.resolve("res"));
                    }
                }
            }
        }
        List<String> packages = new ArrayList<>(OWN_LIBRARY_PACKAGES);
        Set<String> aarClasses = new TreeSet<>();
        List<Path> resDirs = new ArrayList<>();
        Pattern pkg = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"");
        if (Files.isDirectory(aars)) {
            try (Stream<Path> dirs = Files.list(aars)) {
                for (Path aar : dirs.filter(Files::isDirectory).sorted().toList()) {
                    Path manifest = aar.resolve("AndroidManifest.xml");
                    if (Files.exists(manifest)) {
                        Matcher m = pkg.matcher(Files.readString(manifest));
                        if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
                    }
                    Path res = aar.resolve("res");
                    if (Files.isDirectory(res) && !isEmpty(res)) resDirs.add(res);
                    List<Path> jars = new ArrayList<>();
                    if (Files.exists(aar.resolve("classes.jar"))) jars.add(aar.resolve("classes.jar"));
                    Path libs = aar.resolve("libs");
                    if (Files.isDirectory(libs)) {
                        try (Stream<Path> l = Files.list(libs)) {
                            l.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                        }
                    }
                    for (Path jar : jars) aarClasses.addAll(unzip(jar, classes, true));
                }
            }
        }
        jetify(classes);
        // Compiled app classes are wiped each build, so a class whose source left the lists can't
        // stand in for it; the AARs' classes stay.
        try (Stream<Path> files = Files.walk(classes)) {
            for (Path f : files.filter(Files::isRegularFile).toList()) {
                if (!aarClasses.contains(classes.relativize(f).toString())) Files.delete(f);
            }
        }
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        Path apk = target.resolve("resources.ap_");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-J", gen.toString(), "-M", manifest.toString(),
                "-I", FRAMEWORK, "-F", apk.toString()));
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) {
            cmd.add("-S");
            cmd.add(appRes.toString());
        }
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
        System.out.println("[build] aapt: " + resDirs.size() + " AAR res dirs, R for " + (packages.size() + 1) + " packages");
    }

    static void nativeLibraries(Path base, Path target) throws Exception {
        Path out = Files.createDirectories(target.resolve("native"));
        Path include = Path.of(System.getProperty("java.home"), "include");
        try (Stream<Path> files = Files.list(base.resolve("stubs/native"))) {
            for (Path c : files.filter(f -> f.toString().endsWith(".c")).toList()) {
                Path so = out.resolve("lib" + c.getFileName().toString().replaceAll("\\.c$", ".so"));
                Process p = new ProcessBuilder("gcc", "-shared", "-fPIC", "-I" + include, "-I" + include.resolve("linux"),
                        "-o", so.toString(), c.toString()).inheritIO().start();
                if (p.waitFor() != 0) throw new IllegalStateException("gcc failed on " + c);
            }
        }
    }

    /** Support-library names that an AAR built before AndroidX still uses, and their AndroidX names. */
    static final String[][] SUPPORT_TO_ANDROIDX = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"},
        {"android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"},
        {"android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"},
        {"android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"},
        {"android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"},
        {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
    };

    /** Points the AAR classes that still name the support library at AndroidX, as Android's Jetifier does. */
    static void jetify(Path classes) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] m : SUPPORT_TO_ANDROIDX) {
                    if (name.startsWith(m[0])) return m[1] + name.substring(m[0].length());
                }
                return name;
            }
        };
        try (Stream<Path> files = Files.walk(classes)) {
            for (Path f : files.filter(p -> p.toString().endsWith(".class")).toList()) {
                byte[] bytes = Files.readAllBytes(f);
                String text = new String(bytes, StandardCharsets.ISO_8859_1);
                boolean named = false;
                for (String[] m : SUPPORT_TO_ANDROIDX) named |= text.contains(m[0]);
                if (!named) continue;
                ClassWriter writer = new ClassWriter(0);
                new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
                Files.write(f, writer.toByteArray());
            }
        }
    }

    /** Debian's aapt v1 can't read the newer {@code <id name="x"/>} form in values files. */
    static void rewriteIds(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : files.filter(p -> p.getParent().getFileName().toString().startsWith("values")
                    && p.toString().endsWith(".xml")).toList()) {
                String xml = Files.readString(f);
                String fixed = xml.replaceAll("<id\\s+name=", "<item type=\"id\" name=")
                        .replace("</id>", "</item>");
                if (!fixed.equals(xml)) Files.writeString(f, fixed);
            }
        }
    }

    static boolean isEmpty(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return s.findAny().isEmpty();
        }
    }

    /** Unpacks the archive (a jar's entries only where missing) and returns the entry names. */
    static List<String> unzip(Path zipFile, Path into, boolean classesOnly) throws IOException {
        List<String> names = new ArrayList<>();
        try (InputStream in = Files.newInputStream(zipFile); ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || (classesOnly && e.getName().startsWith("META-INF/MANIFEST"))) continue;
                Path to = into.resolve(e.getName()).normalize();
                if (!to.startsWith(into)) continue;
                names.add(into.relativize(to).toString());
                if (classesOnly && Files.exists(to)) continue;
                Files.createDirectories(to.getParent());
                Files.copy(zip, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return names;
    }
}
