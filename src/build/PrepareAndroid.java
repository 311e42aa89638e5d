/*
 * Checks that aapt and the framework resource file exist, then unpacks the resolved AARs, copies
 * their jars into class folders, and builds one aapt command that generates R.java files and a
 * resource APK. The folders returned by unpackAll for the main AARs feed the command's -S overlays
 * and its package list. A stamp file holds the command text, so a repeat run with an unchanged
 * command and no newer input ends before aapt. aapt writes into a scratch folder, and syncTree
 * mirrors that folder onto the R source folder, so only R.java files whose text changed get new
 * timestamps.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Build step run by Maven (exec-maven-plugin, phase generate-sources) with the JDK's single-file
 * source launcher: java src/build/PrepareAndroid.java key=value...
 *
 * 1. unzips every AAR that Maven resolved (lists written by dependency:build-classpath) into target/aar/,
 * 2. extracts each AAR's classes.jar and libs/*.jar into a class folder (main AARs: target/classes,
 *    test-only AARs such as androidx.test:monitor: a folder surefire adds to the test class path),
 * 3. runs aapt (v1) over the app's res/ plus every AAR's res/ as overlays, with --extra-packages for each
 *    AAR's package (read from its AndroidManifest.xml) and the app's extra packages, less the packages whose
 *    R.java is hand-written (ownRPackages), writing R.java files
 *    and the resource APK that Robolectric loads.
 */
public class PrepareAndroid {
    /**
     * Set once by main before any unpacking and read by folderName; when it is null, every AAR
     * folder name falls back to the file name plus a path hash.
     */
    static Path localRepo;

    public static void main(String[] args) throws Exception {
        // Each argument is split at its first '=', so a value may itself hold '=' (a=b=c gives key
        // a, value b=c), and a repeated key keeps its last value.
        Map<String, String> o = new LinkedHashMap<>();
        for (String a : args) {
            int eq = a.indexOf('=');
            if (eq < 0) throw new IllegalArgumentException("expected key=value, got " + a);
            o.put(a.substring(0, eq), a.substring(eq + 1));
        }
        String aapt = findExecutable(o.get("aapt"));
        if (aapt == null) {
            fail("'" + o.get("aapt") + "' (Android Asset Packaging Tool, aapt v1) was not found on the PATH.\n"
                    + "  Install it with: apt-get install -y aapt android-framework-res");
        }
        Path framework = Paths.get(o.get("framework"));
        if (!Files.isRegularFile(framework)) {
            fail(framework + " not found.\n  Install it with: apt-get install -y android-framework-res");
        }
        Path work = Paths.get(o.get("workDir"));
        localRepo = o.containsKey("localRepo") ? Paths.get(o.get("localRepo")).toAbsolutePath() : null;

        // Only the main AAR folders are kept: test AARs give classes to the test folder but add no
        // -S overlay and no package to aapt.
        List<Path> mainAars = unpackAll(readList(o.get("mainAars")), work.resolve("main"), Paths.get(o.get("mainClasses")));
        unpackAll(readList(o.get("testAars")), work.resolve("test"), Paths.get(o.get("testClasses")));

        Set<String> packages = new LinkedHashSet<>();
        // -f lets aapt overwrite existing outputs, -m makes package folders under the -J folder,
        // and --auto-add-overlay lets the AAR overlays add resource names the app's res/ does not
        // have.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", o.get("manifest"), "-I", framework.toString(), "-S", o.get("res")));
        for (Path aar : mainAars) {
            Path res = aar.resolve("res");
            if (Files.isDirectory(res)) {
                cmd.add("-S");
                cmd.add(res.toString());
            }
            Path manifest = aar.resolve("AndroidManifest.xml");
            if (Files.isRegularFile(manifest)) {
                packages.add(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(manifest.toFile())
                        .getDocumentElement().getAttribute("package"));
            }
        }
        // The list is colon-separated and blank pieces are skipped; the set drops duplicates of
        // AAR packages and keeps first-seen order.
        for (String p : o.getOrDefault("extraPackages", "").split(":")) {
            if (!p.isBlank()) packages.add(p.trim());
        }
        // The removal runs after every add, so a listed package is dropped even when an AAR
        // manifest declares it.
        for (String p : o.getOrDefault("ownRPackages", "").split(":")) {
            packages.remove(p.trim()); // their R.java is hand-written in the source tree
        }
        // -A is passed only when the assets folder exists.
        if (o.containsKey("assets") && Files.isDirectory(Paths.get(o.get("assets")))) {
            cmd.add("-A");
            cmd.add(o.get("assets"));
        }
        Path rDir = Paths.get(o.get("rSources"));
        Path rTmp = work.resolve("r-tmp");
        // The scratch folder is emptied on every run so it holds only this run's output; syncTree
        // then treats anything else in rDir as stale.
        deleteTree(rTmp);
        Files.createDirectories(rTmp);
        Path apk = Paths.get(o.get("apk"));
        Files.createDirectories(apk.getParent());
        // These arguments are part of stampText, so any change to a path, a flag or the package
        // list forces aapt to run again.
        cmd.addAll(List.of("--extra-packages", String.join(":", packages), "-J", rTmp.toString(),
                "--output-text-symbols", apk.getParent().toString(), "-F", apk.toString()));

        // Skip aapt when its command line is unchanged and no input is newer than the last run.
        Path stamp = work.resolve("aapt.stamp");
        // The inputs mirror the command's file arguments and list the AAR archives, not their
        // unpacked folders.
        List<Path> inputs = new ArrayList<>(List.of(Paths.get(o.get("manifest")), Paths.get(o.get("res")), framework));
        if (o.containsKey("assets")) inputs.add(Paths.get(o.get("assets")));
        inputs.addAll(readList(o.get("mainAars")));
        String stampText = String.join("\n", cmd);
        // A matching stamp is not enough on its own: if the APK or rDir is gone, for example after
        // a clean, aapt runs again.
        if (Files.isRegularFile(stamp) && Files.readString(stamp).equals(stampText) && Files.isRegularFile(apk)
                && Files.isDirectory(rDir) && newest(inputs) <= Files.getLastModifiedTime(stamp).toMillis()) {
            return;
        }
        // The stamp is removed before aapt starts, so a failed or interrupted run leaves no stamp
        // and the next build runs aapt again.
        Files.deleteIfExists(stamp);
        if (Boolean.parseBoolean(o.getOrDefault("verbose", "false"))) System.out.println(String.join(" ", cmd));
        // inheritIO sends aapt's output to the build console, and waitFor blocks until aapt exits.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        if (rc != 0) fail("aapt failed with exit code " + rc + ": " + String.join(" ", cmd));
        syncTree(rTmp, rDir); // touch only R.java files whose text changed, so javac can skip an unchanged build
        // The stamp is written last; its modification time is what the next run compares against
        // newest(inputs).
        Files.writeString(stamp, stampText);
    }

    /** Newest modification time of the given files and of everything under the given folders. */
    static long newest(List<Path> roots) throws IOException {
        long max = 0;
        for (Path root : roots) {
            // Missing roots, such as an absent assets folder, add nothing; with no root present,
            // the result is 0.
            if (!Files.exists(root)) continue;
            // The walk includes each root and its subfolders, so folder modification times count
            // as well as file times.
            try (var files = Files.walk(root)) {
                for (Path f : (Iterable<Path>) files::iterator) max = Math.max(max, Files.getLastModifiedTime(f).toMillis());
            }
        }
        return max;
    }

    /**
     * Makes to hold exactly the regular files of from. A file is copied only when it is missing or
     * its bytes differ (Files.mismatch returns -1 for equal files), and then every file under to
     * with no counterpart in from is deleted, so rDir must hold nothing but generated R files;
     * empty folders are left behind.
     */
    static void syncTree(Path from, Path to) throws IOException {
        Set<Path> fresh = new LinkedHashSet<>();
        try (var files = Files.walk(from)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Path rel = from.relativize(f);
                fresh.add(rel);
                Path dest = to.resolve(rel);
                if (!Files.isRegularFile(dest) || Files.mismatch(f, dest) != -1) {
                    Files.createDirectories(dest.getParent());
                    Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        if (Files.isDirectory(to)) {
            try (var files = Files.walk(to)) {
                for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                    if (!fresh.contains(to.relativize(f))) Files.delete(f);
                }
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var files = Files.walk(dir)) {
            // Reverse order puts a/b/c before a/b, so each folder is already empty when it is
            // deleted.
            for (Path f : (Iterable<Path>) files.sorted(java.util.Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }

    /** Unzips each AAR once into dir/name; extracts its jars into classesDir. Returns the AAR folders. */
    static List<Path> unpackAll(List<Path> aars, Path dir, Path classesDir) throws IOException {
        List<Path> out = new ArrayList<>();
        for (Path aar : aars) {
            Path target = dir.resolve(folderName(aar));
            Path marker = target.resolve(".unpacked");
            // An AAR is unpacked again when its marker is missing or older than the archive, for
            // example when the archive was downloaded again.
            boolean fresh = !Files.exists(marker) || Files.getLastModifiedTime(marker).compareTo(Files.getLastModifiedTime(aar)) < 0;
            if (fresh) {
                // The old folder is removed first, so files from a previous archive do not linger.
                deleteTree(target);
                unzip(aar, target, false);
                // The marker is written last, so an interrupted unzip leaves no marker and the
                // next run unpacks again.
                Files.writeString(marker, aar.toString());
            }
            // checked every run (target/classes may have been cleaned on its own); unchanged files are not rewritten
            try (var jars = Files.walk(target)) {
                for (Path jar : (Iterable<Path>) jars.filter(PrepareAndroid::isAarJar)::iterator) {
                    // After a fresh unpack every entry is rewritten; otherwise a class file whose
                    // size already equals the entry's size is left as it is.
                    unzip(jar, classesDir, !fresh);
                }
            }
            out.add(target);
        }
        return out;
    }

    /** groupId_artifactId-version for a file in the local repository (…/group/path/artifactId/version/x.aar);
     *  artifactIds alone repeat across groups (android.arch.core:runtime, android.arch.lifecycle:runtime). */
    static String folderName(Path aar) {
        Path version = aar.toAbsolutePath().getParent();
        Path artifact = version.getParent();
        // Example: with localRepo …/repository and aar
        // …/repository/android/arch/core/runtime/V/runtime-V.aar, the group path is
        // android/arch/core, giving android.arch.core_runtime-V; an artifact folder directly under
        // localRepo has no group and uses the fallback.
        if (localRepo != null && artifact.startsWith(localRepo) && !artifact.getParent().equals(localRepo)) {
            String group = localRepo.relativize(artifact.getParent()).toString().replace(File.separatorChar, '.');
            return group + "_" + artifact.getFileName() + "-" + version.getFileName();
        }
        // Outside the repository, the hex hash of the absolute path keeps two same-named AARs from
        // different folders in separate targets.
        return aar.getFileName().toString().replaceFirst("\\.aar$", "") + "-" + Integer.toHexString(aar.toAbsolutePath().hashCode());
    }

    static boolean isAarJar(Path p) {
        String s = p.toString().replace('\\', '/');
        // Example: …/g_a-V/classes.jar and …/g_a-V/libs/x.jar match; backslashes are turned into
        // '/' first so Windows paths match too.
        return s.endsWith("/classes.jar") || (s.endsWith(".jar") && s.contains("/libs/"));
    }

    /**
     * Writes every file entry of zip under dest. Folder entries and anything under META-INF/ are
     * never written, and existing files are overwritten.
     */
    static void unzip(Path zip, Path dest, boolean skipSameSize) throws IOException {
        try (ZipFile zf = new ZipFile(zip.toFile())) {
            var entries = zf.entries();
            while (entries.hasMoreElements()) {
                ZipEntry e = entries.nextElement();
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                Path out = dest.resolve(e.getName()).normalize();
                // An entry such as ../x normalizes to a path outside dest and stops the build with
                // an IOException before anything is written for it.
                if (!out.startsWith(dest)) throw new IOException("bad zip entry " + e.getName() + " in " + zip);
                if (skipSameSize && Files.isRegularFile(out) && Files.size(out) == e.getSize()) continue;
                Files.createDirectories(out.getParent());
                try (InputStream in = zf.getInputStream(e)) {
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** A file written by dependency:build-classpath (one path list), or empty. */
    static List<Path> readList(String file) throws IOException {
        List<Path> out = new ArrayList<>();
        if (file == null || !Files.isRegularFile(Paths.get(file))) return out;
        // The text is trimmed of its trailing newline and split on File.pathSeparator (':' on
        // Unix, ';' on Windows).
        for (String s : Files.readString(Paths.get(file)).trim().split(File.pathSeparator)) {
            if (!s.isBlank()) out.add(Paths.get(s.trim()));
        }
        return out;
    }

    /**
     * A name holding a separator is taken as a path and checked as it is; otherwise PATH folders
     * are tried in order and the first executable match wins. Returns null when nothing is found.
     */
    static String findExecutable(String name) {
        if (name.contains(File.separator)) return Files.isExecutable(Paths.get(name)) ? name : null;
        for (String dir : System.getenv().getOrDefault("PATH", "").split(File.pathSeparator)) {
            Path p = Paths.get(dir, name);
            if (Files.isExecutable(p)) return p.toString();
        }
        return null;
    }

    static void fail(String message) {
        System.err.println("[PrepareAndroid] ERROR: " + message);
        // System.exit means fail never returns, so callers need no return after a failed check.
        System.exit(2);
    }
}
