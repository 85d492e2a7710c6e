/*
 * Bidirectional iterator over a 32-way trie whose leaves hold elements; each 5-bit digit of the
 * index selects a child at one level. path caches one node per level, from the root at path[0] to
 * the leaf holding the current index at path[depth - 1]. next and previous rebuild only the levels
 * whose digit changed.
 */
package app.trie

import java.util.NoSuchElementException

internal class TrieIterator<E>(rootNode: Array<Any?>, index: Int, size: Int, var depth: Int) : TrieIteratorBase<E>(index, size) {
    var path: Array<Any?>
    private var atEnd: Boolean

    val currentElement: E
        get() = (path[depth - 1] as Array<Any?>)[index and 0x1F] as E

    fun updatePath(index: Int, leastSignificantChangedDigit: Int) {
        var bitShift = (depth - leastSignificantChangedDigit) * 5
        for (level in leastSignificantChangedDigit until depth) {
            path[level] = (path[level - 1] as Array<Any?>)[index shr bitShift and 0x1F]
            bitShift -= 5
        }
    }

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        val result: E = currentElement
        index++
        if (index == size) atEnd = true
        else {
            // Low 5-bit digits that wrapped around to 0 mark the levels whose path entries must be refreshed
            var bitShift = 0
            while (index shr bitShift and 0x1F == 0) {
                bitShift += 5
            }
            // Example: with depth 2, moving from index 31 to 32 gives one zero digit and bitShift
            // 5, so only path[1] is reset, to child 1 of the root.
            if (bitShift > 0) updatePath(index, depth - 1 - (bitShift / 5) + 1)
        }
        return result
    }

    override fun previous(): E {
        if (!hasPrevious()) throw NoSuchElementException()
        index--
        if (atEnd) {
            atEnd = false
            return currentElement
        }
        // Low 5-bit digits that wrapped around to 31 mark the levels whose path entries must be refreshed
        var bitShift = 0
        while (index shr bitShift and 0x1F == 31) {
            bitShift += 5
        }
        if (bitShift > 0) updatePath(index, depth - 1 - (bitShift / 5) + 1)
        return currentElement
    }

    init {
        path = arrayOfNulls(depth)
        path[0] = rootNode
        atEnd = (index == size)
        // At the end, the path is built for index - 1, which is what the atEnd shortcut in
        // previous relies on.
        updatePath(index - (if (index == size) 1 else 0), 1)
    }
}
