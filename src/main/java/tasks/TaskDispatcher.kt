/*
 * Holds queued tasks in a vector backed by an array of 16 slots. On dispatch, it passes each
 * task's pending input to its handler, together with a callback that resolves that task with the
 * dispatched payload.
 */
package tasks

import collection.ArrayVector
import model.Payload

internal class TaskDispatcher : TaskScheduler {

    val queue = ArrayVector(arrayOfNulls<QueuedTask>(16))

    override suspend fun dispatch(payload: Payload) {
        val size = queue.size
        // The do-while below reads index 0 before checking, so an empty queue must return here.
        if (size <= 0) return
        val content = queue.content
        var index = 0
        do {
            val task = content[index] as QueuedTask
            // If the task has no handler of its own, its defaultHandler is used.
            val h = task.handler ?: task.defaultHandler
            val input = task.pendingInput()
            // Tasks with no pending input are skipped.
            if (input != null) {
                h.handle(input) { task.resolve(payload) }
            }
        } while (++index < size)
    }

}
