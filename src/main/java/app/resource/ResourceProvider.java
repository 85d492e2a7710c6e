/*
 * Declares one accessor that returns a ReleasableResource.
 */
package app.resource;

public interface ResourceProvider {

    ReleasableResource getResource();
}
