/*
 * Declares one no-argument accessor that returns an untyped Object.
 */
package app.resource;

public interface ValueSupplier {

    Object get();
}
