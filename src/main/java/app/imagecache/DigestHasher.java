/*
 * Pairs a caller-supplied MessageDigest with one ReleasableResource made at construction.
 * getResource returns that same instance on every call.
 */
package app.imagecache;

import java.security.MessageDigest;

import app.resource.ReleasableResource;
import app.resource.ResourceProvider;

public final class DigestHasher implements ResourceProvider {
    public final MessageDigest digest;

    public final ReleasableResource builder;

    public DigestHasher(MessageDigest digest) {
        this.builder = new ReleasableResource();
        this.digest = digest;
    }

    @Override
    public final ReleasableResource getResource() {
        return builder;
    }
}
