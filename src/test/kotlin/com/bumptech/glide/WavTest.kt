/*
 * Checks WAV header detection and the chunk search over a small in-memory file built by wav(),
 * with each test wrapping fresh bytes in a MediaInput. The chunk-search tests first skip the
 * 12-byte container header so the input sits at the first chunk. They pass an 8-byte ByteCursor
 * for the chunk headers.
 */
package com.bumptech.glide

import com.bumptech.glide.oOoOoOo0oOo0o0oO_2.Companion as H
import extract.MediaInput
import java.io.ByteArrayOutputStream
import java.io.EOFException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parsing.MediaParseException
import support.ByteCursor

// WAV header sniff and chunk skip.
@RunWith(RobolectricTestRunner::class)
class WavTest {
    /**
     * Chunk id as the int the cursor reads from four ASCII bytes, so it compares equal to ids the
     * parser reads the same way.
     */
    private fun id(name: String) = ByteCursor(4).apply { name.toByteArray().copyInto(data) }.readInt()

    /**
     * Writes a container header with size 48, then the form, a 16-byte fmt chunk, a LIST chunk
     * whose declared size (5 by default) is odd but whose body is 6 bytes, and a 4-byte data
     * chunk.
     */
    private fun wav(container: String = "RIFF", form: String = "WAVE", listSize: Long = 5) = ByteArrayOutputStream().apply {
        fun chunk(name: String, size: Long, payload: Int) {
            write(name.toByteArray())
            // The size is written low byte first, since write(Int) keeps only the low eight bits
            // of each shifted value.
            for (shift in 0..24 step 8) write((size shr shift).toInt())
            write(ByteArray(payload))
        }
        chunk(container, 48, 0)
        write(form.toByteArray())
        chunk("fmt ", 16, 16)
        chunk("LIST", listSize, 6)
        chunk("data", 4, 4)
    }.toByteArray()

    @Test
    fun sniffsWavHeaders() {
        // RIFF and RF64 containers with a WAVE form are accepted; RIFX or a different form is not.
        assertTrue(H.oOoOo0O0Oo0O0o0o(MediaInput(wav())))
        assertTrue(H.oOoOo0O0Oo0O0o0o(MediaInput(wav(container = "RF64"))))
        assertFalse(H.oOoOo0O0Oo0O0o0o(MediaInput(wav(container = "RIFX"))))
        assertFalse(H.oOoOo0O0Oo0O0o0o(MediaInput(wav(form = "AVI "))))
    }

    @Test
    fun skipsToAChunkPastAnOddSizedOne() {
        val input = MediaInput(wav())
        input.skipFully(12)
        // Reaching data means skipping fmt by 16 and LIST by 6, its odd size 5 plus one pad byte;
        // without the pad the search would read the next header one byte early.
        val chunk = H.oOo0oO0o0oOo0o0O(id("data"), input, ByteCursor(8))
        assertEquals(id("data"), chunk.id)
        assertEquals(4L, chunk.size)
    }

    @Test
    fun chunkErrors() {
        val missing = MediaInput(wav()).apply { skipFully(12) }
        // An id that never appears runs off the end of the input and surfaces as EOFException.
        assertThrows(EOFException::class.java) { H.oOo0oO0o0oOo0o0O(id("cue "), missing, ByteCursor(8)) }
        // 0xFFFFFFF0 read as an unsigned size is about 4 GB, so skipping LIST fails, and the
        // message names LIST rather than the id being searched for.
        val huge = MediaInput(wav(listSize = 0xFFFFFFF0L)).apply { skipFully(12) }
        val error = assertThrows(MediaParseException::class.java) { H.oOo0oO0o0oOo0o0O(id("data"), huge, ByteCursor(8)) }
        assertEquals("Chunk is too large (~2GB+) to skip; id: ${id("LIST")}", error.message)
    }
}
