package app.receiver;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class PathRootResolver {
    public final String authority;
    public final HashMap rootsByName = new HashMap();

    public PathRootResolver(String authority) {
        this.authority = authority;
    }

    public final File getFileForUri(Uri uri) {
        String encodedPath = uri.getEncodedPath();
        // The first path segment names the root, e.g. "/files/a%20b.txt" gives root "files" and
        // path "a b.txt". With no second slash, indexOf returns -1 and substring throws.
        int separatorIndex = encodedPath.indexOf('/', 1);
        String rootName = encodedPath.substring(1, separatorIndex);
        String relativePath = Uri.decode(encodedPath.substring(separatorIndex + 1));
        File file = (File) this.rootsByName.get(Uri.decode(rootName));
        if (file == null) {
            throw new IllegalArgumentException("Unable to find configured root for " + uri);
        }
        File target = new File(file, relativePath);
        try {
            target = target.getCanonicalFile();
            // Canonicalising resolves ".." and symlinks first, so the prefix check compares real
            // paths.
            if (target.getPath().startsWith(file.getPath())) {
                return target;
            }
            throw new SecurityException("Resolved path jumped beyond configured root");
        } catch (IOException unused) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + target);
        }
    }
}
