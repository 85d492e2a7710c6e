/*
 * Passes one task's pending input to its handler, along with the block that produces the payload.
 */
package tasks

import kotlinx.coroutines.CoroutineScope
import model.Payload

class TaskInvoker(private val owner: Task, private val block: () -> Payload?) {

    suspend fun invoke(scope: CoroutineScope) {
        val h = owner.handler ?: owner.defaultHandler
        // With no pending input, it returns without calling the handler.
        val input = owner.pendingInput() ?: return

        h.handle(input, block)
    }

}
