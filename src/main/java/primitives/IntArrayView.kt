package primitives

// A list over array[start until end].
class IntArrayView(val start: Int, val end: Int, val array: IntArray) : AbstractList<Int>() {
    override val size: Int get() = end - start

    /**
     * The caller keeps index within 0 until size. With start 2, index 1 reads array[3].
     */
    override fun get(index: Int): Int = array[start + index]
}
