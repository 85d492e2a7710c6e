import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

/**
 * Build step: mirrors the build set into target/build-src, the one source root that kotlinc and javac
 * compile. build-set.txt names, one a line, the folders and files under src/main/java that the build
 * compiles (a folder brings in the files directly in it; "folder/**" brings in its whole tree);
 * '#' starts a comment. Files outside the set stay out of the build: javac's -sourcepath sees only the
 * mirror, so it cannot pull an unlisted file in.
 *
 * Arguments: basedir=DIR [set=build-set.txt] [src=src/main/java] [out=target/build-src]
 */
public class BuildSet {

    public static void main(String[] args) throws IOException {
        Path base = Paths.get(arg(args, "basedir", ".")).toAbsolutePath();
        Path src = base.resolve(arg(args, "src", "src/main/java"));
        Path out = base.resolve(arg(args, "out", "target/build-src"));
        List<Path> files = new ArrayList<>();
        for (String line : Files.readAllLines(base.resolve(arg(args, "set", "build-set.txt")))) {
            String entry = line.replaceFirst("#.*", "").trim();
            if (entry.isEmpty()) {
                continue;
            }
            boolean tree = entry.endsWith("/**");
            Path path = src.resolve(tree ? entry.substring(0, entry.length() - 3) : entry);
            if (Files.isRegularFile(path)) {
                files.add(path);
            } else if (Files.isDirectory(path)) {
                try (Stream<Path> walk = tree ? Files.walk(path) : Files.list(path)) {
                    walk.filter(Files::isRegularFile).filter(BuildSet::isSource).forEach(files::add);
                }
            } else {
                throw new IOException("build-set.txt names " + entry + ", which is not under " + src);
            }
        }
        if (Files.exists(out)) {
            try (Stream<Path> walk = Files.walk(out)) {
                for (Path p : walk.sorted(Comparator.reverseOrder()).toList()) {
                    Files.delete(p);
                }
            }
        }
        for (Path file : files) {
            Path copy = out.resolve(src.relativize(file));
            Files.createDirectories(copy.getParent());
            if (!Files.exists(copy)) {
                Files.copy(file, copy);
            }
        }
        System.out.println("[BuildSet] " + files.size() + " files of src/main/java in the build set");
    }

    private static boolean isSource(Path p) {
        String name = p.getFileName().toString();
        return name.endsWith(".java") || name.endsWith(".kt");
    }

    private static String arg(String[] args, String key, String fallback) {
        for (String a : args) {
            if (a.startsWith(key + "=")) {
                return a.substring(key.length() + 1);
            }
        }
        return fallback;
    }
}
