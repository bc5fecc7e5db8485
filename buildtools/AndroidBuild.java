/*
 * The project's own Android build step, run by Maven (exec-maven-plugin) at generate-sources:
 * unpacks the AARs that copy-dependencies put into target/aars, copies their classes onto the
 * class path (target/classes), runs Debian's aapt to make R.java and the resources package, and
 * writes Robolectric's test_config.properties. Arguments: the project's base directory and the
 * framework-res.apk that aapt links against.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AndroidBuild {
    static final String APP_PACKAGE = "velbenia.preventa";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        String frameworkRes = args[1];
        Path target = base.resolve("target");
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path unpacked = target.resolve("aar-unpacked");
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        List<Path> aars = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(target.resolve("aars"), "*.aar")) {
            ds.forEach(aars::add);
        }
        Collections.sort(aars);
        for (Path aar : aars) {
            Path dir = unpacked.resolve(aar.getFileName().toString().replace(".aar", ""));
            Path marker = dir.resolve(".done");
            if (!Files.exists(marker)) {
                unzip(aar, dir);
                List<Path> jars = new ArrayList<>();
                if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
                if (Files.isDirectory(dir.resolve("libs"))) {
                    try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir.resolve("libs"), "*.jar")) {
                        ds.forEach(jars::add);
                    }
                }
                for (Path jar : jars) copyClasses(jar, classes);
                Path values = dir.resolve("res");
                if (Files.isDirectory(values)) dropAndroidAttrFormats(values);
                Files.createFile(marker);
            }
            Path res = dir.resolve("res");
            if (Files.isDirectory(res) && hasFiles(res)) resDirs.add(res);
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(Files.readAllBytes(manifest), "UTF-8"));
                if (m.find() && !m.group(1).equals(APP_PACKAGE)) packages.add(m.group(1));
            }
        }
        Path rDir = Files.createDirectories(target.resolve("generated-sources/r"));
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--min-sdk-version", "21", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkRes, "-J", rDir.toString(), "-F", target.resolve("resources.ap_").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Path res : resDirs) { cmd.add("-S"); cmd.add(res.toString()); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // The app's R with non-final nested classes, so that each library's R can extend them.
        Path appR = rDir.resolve(APP_PACKAGE.replace('.', '/') + "/R.java");
        String r = new String(Files.readAllBytes(appR), "UTF-8").replace("public static final class", "public static class");
        Files.write(appR, r.getBytes("UTF-8"));
        List<String> types = new ArrayList<>();
        Matcher tm = Pattern.compile("public static class (\\w+)").matcher(r);
        while (tm.find()) types.add(tm.group(1));
        for (String pkg : packages) {
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (String t : types) sb.append("    public static final class ").append(t).append(" extends ")
                    .append(APP_PACKAGE).append(".R.").append(t).append(" {}\n");
            Path out = Files.createDirectories(rDir.resolve(pkg.replace('.', '/'))).resolve("R.java");
            Files.write(out, sb.append("}\n").toString().getBytes("UTF-8"));
        }
        Path config = Files.createDirectories(target.resolve("test-classes/com/android/tools")).resolve("test_config.properties");
        Files.write(config, ("android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n").getBytes("UTF-8"));
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (java.util.stream.Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void copyClasses(Path jar, Path classes) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String name = e.getName();
                if (e.isDirectory() || name.endsWith("module-info.class")) continue;
                if (name.startsWith("META-INF/") && !name.startsWith("META-INF/services/")) continue;
                Path out = classes.resolve(name).normalize();
                if (!out.startsWith(classes)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** aapt 1 rejects a format on a library's <attr name="android:..."> inside declare-styleable. */
    static void dropAndroidAttrFormats(Path res) throws IOException {
        Pattern attr = Pattern.compile("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")|(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"");
        try (java.util.stream.Stream<Path> s = Files.walk(res)) {
            for (Path f : (Iterable<Path>) s.filter(x -> x.getParent().getFileName().toString().startsWith("values")
                    && x.toString().endsWith(".xml"))::iterator) {
                String text = new String(Files.readAllBytes(f), "UTF-8");
                Matcher m = attr.matcher(text);
                StringBuffer sb = new StringBuffer();
                while (m.find()) m.appendReplacement(sb, m.group(1) != null ? "<attr " + m.group(1) : m.group(2));
                String fixed = m.appendTail(sb).toString();
                if (!fixed.equals(text)) Files.write(f, fixed.getBytes("UTF-8"));
            }
        }
    }
}
