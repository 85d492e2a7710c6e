/*
 * Suspend block that inserts the captured items through the partners DAO of the view model's
 * repository, cast to UberRepositoryImpl.
 */
package app.rewards3

import kotlinx.coroutines.CoroutineScope

class PartnerLinkSuspendLambda(
    private val repository: RewardConnectViewModel,
    private val items: List<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (repository.repository as UberRepositoryImpl).partnersDao.insertPartners(items)
    }
}
