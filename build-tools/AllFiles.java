import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

/**
 * The all-files mode (mvn -Pall-files compile): compiles EVERY file of src/main/java, not only the
 * build set, together with stubs/ and the generated R classes, Kotlin first (kotlinc reads the Java
 * sources), then Java against what Kotlin produced. It never fails the build: it writes each remaining
 * error, grouped by file, to target/all-files/errors.txt and prints a count per file.
 *
 * Arguments: basedir=DIR classpath=FILE (compile class path) compilerClasspath=FILE (a class path
 * holding kotlin-compiler-embeddable) jdkHome=DIR [sources=src/main/java,stubs/java,...]
 */
public class AllFiles {

    private static final Pattern KOTLIN_ERROR =
            Pattern.compile("^(?:e: )?(?:file://)?([^:\\s]+\\.(?:kt|java)):(\\d+):(\\d+):? error: (.*)$");

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(arg(args, "basedir", ".")).toAbsolutePath().normalize();
        String cp = Files.readString(base.resolve(arg(args, "classpath", null))).trim();
        String compilerCp = Files.readString(base.resolve(arg(args, "compilerClasspath", null))).trim();
        String jdkHome = arg(args, "jdkHome", System.getProperty("java.home"));
        List<Path> roots = new ArrayList<>();
        for (String r : arg(args, "sources", "src/main/java,target/generated-sources/r").split(",")) {
            Path root = base.resolve(r.trim());
            if (Files.isDirectory(root)) {
                roots.add(root);
            }
        }
        Path out = base.resolve("target/all-files");
        Path kotlinOut = out.resolve("kotlin-classes");
        Path javaOut = out.resolve("java-classes");
        for (Path dir : List.of(kotlinOut, javaOut)) {
            if (Files.exists(dir)) {
                try (Stream<Path> w = Files.walk(dir)) {
                    for (Path p : w.sorted(java.util.Comparator.reverseOrder()).toList()) {
                        Files.delete(p);
                    }
                }
            }
            Files.createDirectories(dir);
        }
        String libs = base.resolve("target/classes") + File.pathSeparator + cp;
        Map<String, List<String>> errors = new TreeMap<>();

        // 1. Kotlin, in a child JVM (the compiler calls System.exit). kotlinc writes no class when any file fails,
        //    so the files that fail are set aside and the rest compiled again (up to 8 rounds): Java then sees every
        //    Kotlin class that compiles. Only the first round's errors are reported (later ones are cascades).
        List<Path> kotlinFiles = new ArrayList<>();
        StringBuilder javaRoots = new StringBuilder();
        for (Path root : roots) {
            javaRoots.append(javaRoots.length() == 0 ? "" : ",").append(root);
            try (Stream<Path> w = Files.walk(root)) {
                w.filter(p -> p.toString().endsWith(".kt")).forEach(kotlinFiles::add);
            }
        }
        StringBuilder kotlincLog = new StringBuilder();
        for (int round = 1; round <= 8 && !kotlinFiles.isEmpty(); round++) {
            List<String> cmd = new ArrayList<>(List.of(Paths.get(jdkHome, "bin", "java").toString(), "-Xmx2g",
                    "--enable-native-access=ALL-UNNAMED", "-cp", compilerCp, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                    "-jdk-home", jdkHome, "-jvm-target", "25", "-no-stdlib", "-no-reflect", "-nowarn",
                    "-Xsuppress-version-warnings", "-Xjava-source-roots=" + javaRoots, "-classpath", libs,
                    "-d", kotlinOut.toString()));
            Path composePlugin = base.resolve("target/compose-plugin/compose-compiler-plugin.jar");
            if (Files.exists(composePlugin)) {
                cmd.add("-Xplugin=" + composePlugin);
            }
            kotlinFiles.forEach(f -> cmd.add(f.toString()));
            Process kotlinc = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String text = new String(kotlinc.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            kotlinc.waitFor();
            kotlincLog.append("=== round ").append(round).append('\n').append(text);
            java.util.Set<Path> failed = new java.util.HashSet<>();
            for (String line : text.split("\n")) {
                Matcher m = KOTLIN_ERROR.matcher(line.trim());
                if (m.matches()) {
                    Path file = base.resolve(m.group(1)).normalize();
                    failed.add(file);
                    if (round == 1) {
                        add(errors, base, file, m.group(2) + ": " + m.group(4));
                    }
                }
            }
            if (failed.isEmpty()) {
                break;
            }
            kotlinFiles.removeIf(f -> failed.contains(f.toAbsolutePath().normalize()));
        }
        Files.writeString(out.resolve("kotlinc.log"), kotlincLog.toString());

        // 2. Java, in process, against what Kotlin produced
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        DiagnosticCollector<JavaFileObject> diags = new DiagnosticCollector<>();
        List<File> javaFiles = new ArrayList<>();
        for (Path root : roots) {
            try (Stream<Path> w = Files.walk(root)) {
                w.filter(p -> p.toString().endsWith(".java")).forEach(p -> javaFiles.add(p.toFile()));
            }
        }
        try (StandardJavaFileManager fm = javac.getStandardFileManager(diags, Locale.ROOT, StandardCharsets.UTF_8)) {
            List<String> options = List.of("--release", "25", "-proc:none", "-XDshould-stop.ifError=FLOW", "-implicit:none", "-nowarn",
                    "-Xmaxerrs", "100000", "-encoding", "UTF-8", "-d", javaOut.toString(),
                    "-cp", kotlinOut + File.pathSeparator + libs, "-sourcepath", "");
            javac.getTask(new StringWriter(), fm, diags, options, null, fm.getJavaFileObjectsFromFiles(javaFiles))
                    .call();
        }
        for (Diagnostic<? extends JavaFileObject> d : diags.getDiagnostics()) {
            if (d.getKind() == Diagnostic.Kind.ERROR) {
                Path file = d.getSource() == null ? Paths.get("(no file)") : Paths.get(d.getSource().toUri());
                add(errors, base, file, d.getLineNumber() + ": " + d.getMessage(Locale.ROOT).replace('\n', ' '));
            }
        }

        StringBuilder report = new StringBuilder();
        int total = 0;
        for (Map.Entry<String, List<String>> e : errors.entrySet()) {
            total += e.getValue().size();
            report.append(e.getKey()).append(" (").append(e.getValue().size()).append(")\n");
            for (String message : e.getValue()) {
                report.append("    ").append(message).append('\n');
            }
        }
        Files.writeString(out.resolve("errors.txt"), report.toString());
        for (Map.Entry<String, List<String>> e : errors.entrySet()) {
            System.out.println("[AllFiles] " + e.getValue().size() + "\t" + e.getKey());
        }
        System.out.printf("[AllFiles] %d errors in %d files; every message in target/all-files/errors.txt%n",
                total, errors.size());
    }

    private static void add(Map<String, List<String>> errors, Path base, Path file, String message) {
        String key = file.isAbsolute() && file.startsWith(base) ? base.relativize(file).toString() : file.toString();
        errors.computeIfAbsent(key, k -> new ArrayList<>()).add(message);
    }

    private static String arg(String[] args, String key, String fallback) {
        for (String a : args) {
            if (a.startsWith(key + "=")) {
                return a.substring(key.length() + 1);
            }
        }
        if (fallback == null) {
            throw new IllegalArgumentException("missing argument " + key + "=");
        }
        return fallback;
    }
}
