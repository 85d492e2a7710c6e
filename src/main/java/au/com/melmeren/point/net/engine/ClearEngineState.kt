package au.com.melmeren.point.net.engine

import timing.FenceTimestampTracker as CacheHolder
import kotlinx.coroutines.cancel
import java.io.File

/**
 * Clears all engine state: deletes the CountableFilter shared prefs, resets the
 * checkout lists, indices and cached instances, and invokes [onComplete] when done.
 */
class ClearEngineState(
    private val engine: ZoneRuleEngine,
    private val onComplete: () -> Unit
) {
    suspend fun clear() {
        engine.evaluationJob?.let { it.cancel() }

        // Without a context the CountableFilter files stay on disk. If the directory is missing,
        // listFiles returns null and nothing is deleted.
        engine.context?.let { ctx ->
            File("/data/data/${ctx.packageName}/shared_prefs/")
                .listFiles()
                ?.forEach { file ->
                    if ("CountableFilter" in file.name) file.delete()
                }
        }

        with(engine.checkoutHandler) {
            scope.cancel(null)
            checkOutFences.clear()
            checkOutBeacons.clear()
            attemptCounts.clear()
        }

        // Instances are nulled only after their collections are cleared.
        CheckoutEngine.instance = null
        CacheHolder.instance = null

        engine.highAccuracyIndex.clear()
        engine.lowAccuracyIndex.clear()
        engine.defaultIndex.clear()
        ZoneRuleEngine.instance = null

        // Runs only after every step above succeeds; an exception skips it.
        onComplete()
    }
}
