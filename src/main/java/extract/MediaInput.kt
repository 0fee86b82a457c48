package extract

import java.io.EOFException
import java.io.File

// The input a media header is read from, over the bytes of a file or a byte array.
class MediaInput(private val data: ByteArray) {
    private var position = 0
    private var peekPosition = 0

    /**
     * Reads the whole file into memory.
     */
    constructor(file: File) : this(file.readBytes())

    // Reads ahead from the peek position without consuming; false only at the very end when
    // allowed.
    fun peekFully(buffer: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean {
        // At the exact end, with the end allowed, nothing is read and the peek position stays
        // where it is.
        if (allowEndOfInput && peekPosition == data.size) return false
        // A short read throws instead of returning fewer bytes.
        if (length > data.size - peekPosition) throw EOFException()
        System.arraycopy(data, peekPosition, buffer, offset, length)
        peekPosition += length
        return true
    }

    fun skipFully(length: Int) {
        if (length > data.size - position) throw EOFException()
        position += length
        // Skipping resets peeking to the new read position.
        peekPosition = position
    }
}
