package app.flow

import runner.runInScope
import scope.InputScope
import source.Source

/** Suspend block that runs a [FlowCollectBlock] for [source] and [body] in the given scope. */
class FlowCollectLambda(
    private val source: Source,
    private val body: xj.c_2<*, *>,
) {

    /**
     * Builds a new FlowCollectBlock on every call, so no block is reused across scopes.
     */
    suspend operator fun invoke(value: InputScope) {
        runInScope(value, FlowCollectBlock(source, body, 1))
    }
}
