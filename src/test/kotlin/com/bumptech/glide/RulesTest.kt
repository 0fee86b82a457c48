/*
 * Checks the number, text, collection, set-freezing, GF(2^128) multiply, block xor, HTML selection
 * and runtime helpers called on H. Each test feeds fixed inputs and asserts exact outputs or
 * exception types and messages. No state is shared between tests: each HashSetBuilder and Jsoup
 * tree is built inside its own test.
 */
package com.bumptech.glide

import builders.HashSetBuilder
import com.bumptech.glide.oOoOoOo0oOo0o0oO_2.Companion as H
import nodes.HtmlElement
import org.jsoup.Jsoup
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import primitives.IntArrayView
import select.ElementMatcher

// Number, text and collection rules, field arithmetic, HTML, runtime.
@RunWith(RobolectricTestRunner::class)
class RulesTest {

    @Test
    fun numberRules() {
        // 3000000000 lies outside Int, so this call saturates to the nearest bound, while the
        // checked conversion below throws with the value in its message.
        assertEquals(Int.MAX_VALUE, H.OoO0oOoO0o0O0O0O(3000000000L))
        assertEquals(Int.MIN_VALUE, H.OoO0oOoO0o0O0O0O(-3000000000L))
        assertEquals(-2147483648, H.oOoOoO0Oo0oO0o0O(-2147483648L))
        val error = assertThrows(IllegalArgumentException::class.java) { H.oOoOoO0Oo0oO0o0O(2147483648L) }
        assertEquals("Out of range: 2147483648", error.message)
        // Parsing returns null rather than throwing for overflow, a lone sign, empty text,
        // trailing letters and a 20-digit value, yet Int.MIN_VALUE still parses.
        assertEquals(-2147483648, H.OoOo0o0oO0o0O0oO("-2147483648"))
        assertEquals(42, H.OoOo0o0oO0o0O0oO("42"))
        for (bad in listOf("2147483648", "-", "", "1a", "a", "99999999999999999999")) {
            // Passing bad as the message makes a failure name the input.
            assertNull(bad, H.OoOo0o0oO0o0O0oO(bad))
        }
        // Last element reached stepping from start toward end: 1, 5, 9 gives 9; 10, 6, 2 gives 2;
        // -15, -11, -7 gives -7; a zero step throws.
        assertEquals(9, H.oOoOo0Oo0OoOo0Oo(1, 10, 4))
        assertEquals(2, H.oOoOo0Oo0OoOo0Oo(10, 1, -4))
        assertEquals(-7, H.oOoOo0Oo0OoOo0Oo(-15, -5, 4))
        assertThrows(IllegalArgumentException::class.java) { H.oOoOo0Oo0OoOo0Oo(1, 10, 0) }
        // Radix bounds 2 and 36 are accepted, while 1 and 37 are rejected.
        H.oOoOo0o0OoO0Oo0o(2)
        H.oOoOo0o0OoO0Oo0o(36)
        assertThrows(IllegalArgumentException::class.java) { H.oOoOo0o0OoO0Oo0o(1) }
        assertThrows(IllegalArgumentException::class.java) { H.oOoOo0o0OoO0Oo0o(37) }
    }

    @Test
    fun textRules() {
        // The third argument turns on case-insensitive comparison.
        assertTrue(H.oOo0oOo0O0oOoO0o('a', 'A', true))
        assertFalse(H.oOo0oOo0O0oOoO0o('a', 'A', false))
        assertFalse(H.oOo0oOo0O0oOoO0o('a', 'b', true))
        // Matches after stripping one enclosing parenthesis pair and its inner spaces. The pair
        // must be balanced and wrap the whole string, so ((x) and (a)(b) fail, and an empty string
        // never matches.
        assertTrue(H.OoOo0Oo0oO0O0oOo("x", "x"))
        assertTrue(H.OoOo0Oo0oO0O0oOo("( x )", "x"))
        assertFalse(H.OoOo0Oo0oO0O0oOo("((x)", "x"))
        assertFalse(H.OoOo0Oo0oO0O0oOo("(a)(b)", "a)(b"))
        assertFalse(H.OoOo0Oo0oO0O0oOo("", "x"))
        // Blank lines take the indent too.
        assertEquals("    \n    a,\n    b\n    },", H.oOoOo0o0O0o0O0o0(listOf("a", "b")))
        assertEquals(" }", H.oOoOo0o0O0o0O0o0(emptyList<String>()))
    }

    @Test
    fun collections() {
        val list = H.OoOoOo0O0o0oO0o0(1, 2, 3)
        assertEquals(listOf(1, 2, 3), list)
        assertTrue(H.OoOoOo0O0o0oO0o0().isEmpty())
        // IntArrayView(1, 3, ...) exposes indices 1 up to 3 exclusive, hence 2 and 3; a null
        // element throws NullPointerException.
        assertArrayEquals(intArrayOf(1, 2, 3), H.OoOoO0O0OoO0Oo0o(list))
        assertArrayEquals(intArrayOf(2, 3), H.OoOoO0O0OoO0Oo0o(IntArrayView(1, 3, intArrayOf(1, 2, 3, 4))))
        assertThrows(NullPointerException::class.java) { H.OoOoO0O0OoO0Oo0o(listOf(1, null)) }
        // Searches from up to to, exclusive: index 3 holds 6 within [1, 4), but [1, 3) misses it
        // and index 0 lies before from, giving -1.
        assertEquals(3, H.OoOoO0o0O0O0o0oO(intArrayOf(6, 5, 7, 6), 6, 1, 4))
        assertEquals(-1, H.OoOoO0o0O0O0o0oO(intArrayOf(6, 5, 7, 6), 6, 1, 3))
        // The set helper drops duplicates and accepts a null element.
        assertEquals(emptySet<Any>(), H.oOoOoO0o0Oo0O0Oo())
        assertEquals(setOf(null), H.oOoOoO0o0Oo0O0Oo(null))
        assertEquals(setOf(1, 2), H.oOoOoO0o0Oo0O0Oo(1, 2, 2))
        // The cast check by KClass passes for a String and otherwise throws ClassCastException
        // naming the target type.
        H.OoOoO0o0oO0O0O0O(String::class, "s")
        val error = assertThrows(ClassCastException::class.java) { H.OoOoO0o0oO0O0O0O(String::class, 1) }
        assertEquals("Value cannot be cast to kotlin.String", error.message)
    }

    @Test
    fun frozenSetBuilder() {
        val builder = HashSetBuilder().apply { add("a") }
        // Freezing returns the same builder, after which adding and freezing again both throw. An
        // empty builder yields the shared EMPTY instance, which rejects adds too.
        assertSame(builder, H.OoOoO0O0o0oOoO0O(builder))
        assertThrows(UnsupportedOperationException::class.java) { builder.add("b") }
        assertThrows(UnsupportedOperationException::class.java) { H.OoOoO0O0o0oOoO0O(builder) }
        assertSame(HashSetBuilder.EMPTY, H.OoOoO0O0o0oOoO0O(HashSetBuilder()))
        assertThrows(UnsupportedOperationException::class.java) { HashSetBuilder.EMPTY.add("a") }
    }

    /**
     * Splits 32 hex digits into high and low 64-bit words; the unsigned parse accepts words with
     * the top bit set.
     */
    private fun longs(hex: String) = longArrayOf(
        java.lang.Long.parseUnsignedLong(hex.substring(0, 16), 16),
        java.lang.Long.parseUnsignedLong(hex.substring(16), 16)
    )

    @Test
    fun ghashOfAPublishedGcmVector() {
        // GCM test case 2: one ciphertext block, then the lengths block, each times H.
        val h = longs("66e94bd4ef8a2c3b884cfa59ca342b2e")
        val x = longs("0388dace60b6a392f328c2b971b2fe78")
        // Multiplies x by h in place. Xoring 0x80 into the low word folds in the lengths block
        // before the second multiply, and h must come back unchanged.
        H.OoOo0Oo0oO0OoOoO(x, h)
        x[1] = x[1] xor 0x80L
        H.OoOo0Oo0oO0OoOoO(x, h)
        assertArrayEquals(longs("f38cbb1ad69223dcc3457ae5b6b0f885"), x)
        assertArrayEquals(longs("66e94bd4ef8a2c3b884cfa59ca342b2e"), h)
    }

    @Test
    fun blockXor() {
        val block = ByteArray(16) { it.toByte() }
        // Xoring a block with itself zeroes it. The offset form then reads 16 bytes starting at
        // index 4 of a longer array, whose values 0 to 15 restore the original block.
        H.oOoOo0O0OoO0oOo0(block, ByteArray(16) { it.toByte() })
        assertArrayEquals(ByteArray(16), block)
        H.OoOo0oOoO0o0oO0O(block, ByteArray(20) { (it - 4).toByte() }, 4)
        assertArrayEquals(ByteArray(16) { it.toByte() }, block)
    }

    @Test
    fun htmlSelection() {
        // Only div#r and its descendants are candidates, so the final p outside it is never
        // picked.
        val root = Jsoup.parse("<div id=r><p>a</p><span><p>b</p></span></div><p>c</p>").getElementById("r")!!
        var resets = 0
        val matcher = object : ElementMatcher() {
            override fun reset() {
                resets++
            }

            // Excludes span elements but still descends into them, so the p nested in the span is
            // picked in document order after the first p.
            override fun matches(root: HtmlElement, element: HtmlElement) = element.tagName() != "span"
        }
        val picked = H.OoOo0OoO0OoO0oO0(matcher, root)
        assertEquals(listOf("div", "p", "p"), picked.map { it.tagName() })
        assertEquals(listOf("a", "b"), picked.drop(1).map { it.text() })
        // The matcher is reset once per selection, not once per element.
        assertEquals(1, resets)
    }

    @Test
    fun runtime() {
        val error = RuntimeException()
        val other = IllegalStateException()
        // Throwable.addSuppressed rejects self-suppression, but this call adds nothing and does
        // not throw, leaving only the other throwable as suppressed.
        H.oOoO0o0oOo0oO0Oo(error, other)
        H.oOoO0o0oOo0oO0Oo(error, error)
        assertArrayEquals(arrayOf<Throwable>(other), error.suppressed)
        // Returns the calling thread's id.
        assertEquals(Thread.currentThread().id, H.oOoOoO0O0o0O0o0o())
    }
}
