/*
 * Keeps insertion order through the LinkedHashSet in Backing. Every write, both add and iterator
 * remove, goes through checkIsMutable, so once isReadOnly is set any change throws
 * UnsupportedOperationException while reads still work. Builders that share one Backing share both
 * contents and frozen state.
 */
package builders

// A mutable set whose changes all go through its backing store, which can be frozen.
class HashSetBuilder(val backing: Backing = Backing()) : AbstractMutableSet<Any?>() {

    class Backing {
        val elements = LinkedHashSet<Any?>()
        var isReadOnly = false
        val size: Int get() = elements.size

        fun checkIsMutable() {
            if (isReadOnly) throw UnsupportedOperationException()
        }
    }

    override val size: Int get() = backing.size

    override fun add(element: Any?): Boolean {
        backing.checkIsMutable()
        return backing.elements.add(element)
    }

    override fun iterator(): MutableIterator<Any?> = object : MutableIterator<Any?> {
        private val iterator = backing.elements.iterator()
        override fun hasNext() = iterator.hasNext()
        override fun next() = iterator.next()
        override fun remove() {
            backing.checkIsMutable()
            iterator.remove()
        }
    }

    companion object {
        /**
         * A shared frozen empty set: any add throws, even one that would change nothing.
         */
        @JvmField
        val EMPTY = HashSetBuilder(Backing().apply { isReadOnly = true })
    }
}
