/*
 * Reads integers from its own fixed buffer, which callers fill directly, starting where
 * setPosition puts it.
 */
package support

class ByteCursor(size: Int) {
    val data = ByteArray(size)
    private var position = 0

    fun setPosition(position: Int) {
        this.position = position
    }

    /**
     * Masks to 0-255 so a negative byte does not sign-extend.
     */
    private fun next(): Int = data[position++].toInt() and 0xFF

    // Big-endian.
    fun readInt(): Int = (next() shl 24) or (next() shl 16) or (next() shl 8) or next()

    /**
     * The bytes 36, 0, 0, 0 read as 36.
     */
    fun readLittleEndianUnsignedInt(): Long =
        next().toLong() or (next().toLong() shl 8) or (next().toLong() shl 16) or (next().toLong() shl 24)
}
