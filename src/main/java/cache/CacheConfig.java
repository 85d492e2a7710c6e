package cache;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The rule-set cache: the body of the last rules download, kept in the engine's storage folder so
 * that a restarted session can apply its rules before the next download (RuleSetManager).
 */
public final class CacheConfig {
    public static final String RULES_FILE = "rules.json";

    public final File folder;

    public CacheConfig(File folder) {
        this.folder = folder;
    }

    /** Keeps the rules body; a body that cannot be written leaves the previous one. */
    public synchronized boolean saveRules(String rulesJson) {
        File target = new File(folder, RULES_FILE);
        File temp = new File(folder, RULES_FILE + ".tmp");
        try {
            Files.write(temp.toPath(), rulesJson.getBytes(StandardCharsets.UTF_8));
            return temp.renameTo(target);
        } catch (IOException e) {
            temp.delete();
            return false;
        }
    }

    /** The kept rules body, or null when there is none. */
    public synchronized String loadRules() {
        File source = new File(folder, RULES_FILE);
        if (!source.isFile()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(source.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
