package app.background

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import au.com.melmeren.point.net.engine.ContextHolder
import au.com.melmeren.point.net.engine.FileLog
import au.com.melmeren.point.net.engine.LocationPrefsStore
import au.com.melmeren.point.net.engine.PointLocationEngine
import au.com.melmeren.point.net.engine.RuleDownloadWorker
import au.com.melmeren.point.net.engine.RulesResponseParser
import cache.CacheConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import refs.RulesUpdateHolder
import rules.RulesResponse
import java.util.concurrent.TimeUnit

/**
 * The rule set of the device's area (its "page"): [reload] schedules a download of the rules
 * around the last location (RuleDownloadWorker, when a network is connected), and
 * [downloadRules] parses a downloaded body, keeps it in the cache and applies it to the engines
 * (RuleUpdateCoroutine); called without a body it applies the cached rule set.
 */
class RuleSetManager(
    @JvmField val locationEngine: PointLocationEngine,
    @JvmField val settings: LocationPrefsStore,
    @JvmField val cache: CacheConfig,
    @JvmField val contextHolder: ContextHolder,
    @JvmField val parser: RulesResponseParser
) {
    /** The job that applies the latest rule set; a new rule set replaces one still being applied. */
    class Scheduler {
        @JvmField
        var job: Job = Job().apply { complete() }
    }

    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @JvmField
    val scheduler = Scheduler()

    /** Schedules a rules download after [delayMillis]; a download still waiting is replaced. */
    fun reload(source: RequestType, delayMillis: Long) {
        val context = contextHolder.context
        FileLog.log(context, "RSM reload(): source=$source delay=$delayMillis", true)
        val request = OneTimeWorkRequest.Builder(RuleDownloadWorker::class.java)
            .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
    }

    /**
     * Applies the rule set in [json] (a downloaded body, kept in the cache when [fromNetwork]), or
     * the cached one when [json] is null. A body without a rule set is not applied.
     */
    suspend fun downloadRules(json: String?, fromNetwork: Boolean) {
        val context = contextHolder.context
        val body = json ?: cache.loadRules()
        if (body == null) {
            FileLog.log(context, "RSM downloadRules(): no rules to apply", true)
            return
        }
        val response = parser.invoke(body) as RulesResponse
        val rules = response.rulesSet
        if (rules == null) {
            FileLog.log(context, "RSM downloadRules(): response without a rule set", true)
            return
        }
        if (fromNetwork) {
            cache.saveRules(body)
        }
        val holder = RulesUpdateHolder()
        holder.value = rules
        @Suppress("UNCHECKED_CAST")
        val apply = RuleUpdateCoroutine(this, holder, null) as suspend CoroutineScope.() -> Unit
        synchronized(scheduler) {
            scheduler.job.cancel()
            scheduler.job = scope.launch(block = apply)
        }
    }

    companion object {
        const val WORK_NAME = "RULE_DOWNLOAD_WORK"
    }
}
