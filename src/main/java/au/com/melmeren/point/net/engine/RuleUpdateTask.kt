/*
 * Holds the arguments for one rule update. On run, it passes them to RuleUpdater.updateRules with
 * a new DispatcherSet created for each call.
 */
package au.com.melmeren.point.net.engine

import app.background.DispatcherSet
import au.com.melmeren.point.net.engine.LocationPrefsStore as SdkSettings
import au.com.melmeren.point.net.engine.RuleDownloadWorker.RuleRequest
import update.RuleUpdater

class RuleUpdateTask(
    private val ruleId: String,
    private val ruleRequest: RuleRequest,
    private val settings: SdkSettings,
    private val callback: FenceListener?
) {
    suspend fun run() {
        RuleUpdater.updateRules(
            ruleId, ruleRequest, settings, callback,
            DispatcherSet()
        )
    }
}
