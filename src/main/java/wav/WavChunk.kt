package wav

import extract.MediaInput
import support.ByteCursor

// A RIFF chunk header: its four-char id (big-endian) and payload size.
class WavChunk(val id: Int, val size: Long) {
    companion object {
        @JvmStatic
        fun peek(input: MediaInput, scratch: ByteCursor): WavChunk {
            // Only peeks, so the read position stays; fewer than 8 bytes left throws EOFException.
            input.peekFully(scratch.data, 0, 8, false)
            scratch.setPosition(0)
            // Bytes 36, 0, 0, 0 after the id give a size of 36.
            return WavChunk(scratch.readInt(), scratch.readLittleEndianUnsignedInt())
        }
    }
}
