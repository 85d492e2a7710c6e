/*
 * Maps content URIs of a file provider back to files on disk. forProvider reads the provider's
 * path XML once and fills rootsByName with canonical root directories, keyed by each entry's name.
 * getFileForUri then takes the first path segment of a URI as a root name and resolves the rest
 * against that root. Any result that lands outside the root is rejected with SecurityException.
 */
package app.receiver;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class PathRootResolver {
    public final String authority;
    /**
     * Maps a root name to its canonical directory, and a later entry with the same name replaces
     * an earlier one.
     */
    public final HashMap rootsByName = new HashMap();

    public PathRootResolver(String authority) {
        this.authority = authority;
    }

    public final File getFileForUri(Uri uri) {
        String encodedPath = uri.getEncodedPath();
        // The path is expected as /root/rest: for /files/a%20b.txt the root is files and the
        // relative path is a b.txt. With no second slash, indexOf returns -1 and substring throws.
        int separatorIndex = encodedPath.indexOf('/', 1);
        String rootName = encodedPath.substring(1, separatorIndex);
        String relativePath = Uri.decode(encodedPath.substring(separatorIndex + 1));
        File file = (File) this.rootsByName.get(Uri.decode(rootName));
        if (file == null) {
            throw new IllegalArgumentException("Unable to find configured root for " + uri);
        }
        File target = new File(file, relativePath);
        try {
            // Canonicalising removes .. segments and follows symbolic links, so a path like
            // /files/../x resolves outside the root and is rejected below.
            target = target.getCanonicalFile();
            String rootPath = file.getPath();
            // A separator is appended before the prefix test, so a sibling such as /data/files2
            // does not match the root /data/files, and the root itself is accepted by equals.
            if (target.equals(file) || target.getPath().startsWith(
                    rootPath.endsWith(File.separator) ? rootPath : rootPath + File.separator)) {
                return target;
            }
            throw new SecurityException("Resolved path jumped beyond configured root");
        } catch (IOException unused) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + target);
        }
    }

    /**
     * The roots that the manifest's provider with this authority names in its
     * android.support.FILE_PROVIDER_PATHS XML (files-path, cache-path, external-path, ...), by name,
     * canonical: what FileProvider resolves a file against.
     */
    public static PathRootResolver forProvider(Context context, String authority) {
        PathRootResolver resolver = new PathRootResolver(authority);
        // GET_META_DATA is requested so the provider's meta-data can be read below, and an unknown
        // authority throws.
        ProviderInfo info = context.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null) {
            throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
        }
        // try-with-resources closes the parser on every exit, including the throws inside.
        try (XmlResourceParser parser = info.loadXmlMetaData(context.getPackageManager(), "android.support.FILE_PROVIDER_PATHS")) {
            if (parser == null) {
                throw new IllegalArgumentException("Missing android.support.FILE_PROVIDER_PATHS meta-data");
            }
            // Only start tags are examined, at any nesting depth, and tags with other names add
            // nothing.
            for (int type = parser.next(); type != XmlResourceParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlResourceParser.START_TAG) {
                    continue;
                }
                File base = null;
                switch (parser.getName()) {
                    case "root-path": base = new File("/"); break;
                    case "files-path": base = context.getFilesDir(); break;
                    case "cache-path": base = context.getCacheDir(); break;
                    case "external-path": base = Environment.getExternalStorageDirectory(); break;
                    // getExternalFilesDir and getExternalCacheDir can return null when external
                    // storage is unavailable, and the entry is then skipped.
                    case "external-files-path": base = context.getExternalFilesDir(null); break;
                    case "external-cache-path": base = context.getExternalCacheDir(); break;
                    default: break;
                }
                if (base != null) {
                    String path = parser.getAttributeValue(null, "path");
                    // A missing path attribute maps the name to the base itself, so a cache-path
                    // entry named c with no path maps c to the canonical cache directory.
                    File root = path == null ? base : new File(base, path);
                    // getCanonicalFile can throw IOException, which is rethrown as
                    // IllegalArgumentException, and a missing name attribute stores a null key.
                    resolver.rootsByName.put(parser.getAttributeValue(null, "name"), root.getCanonicalFile());
                }
            }
        } catch (IOException | org.xmlpull.v1.XmlPullParserException e) {
            throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
        }
        return resolver;
    }
}
