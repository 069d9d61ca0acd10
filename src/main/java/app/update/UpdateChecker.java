/*
 * checkUpdate returns nothing, so callers read the result from the cache.
 */
package app.update;

/** Asks the update server for the latest version and caches its answer. */
public interface UpdateChecker {
    void checkUpdate();
}
