package app.rewards3

import app.rewards2.PartnerRepository
import app.rewards2.RewardsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the partners of a rewards-tab reply in the partner table the rewards view model reads.
 */
class RewardsPartnersSuspendLambda(
    private val viewModel: RewardsViewModel,
    private val items: List<*>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Throws ClassCastException if the partner source is any other implementation.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.partnerSource as PartnerRepository).partnersDao.insertPartners(items)
    }
}
