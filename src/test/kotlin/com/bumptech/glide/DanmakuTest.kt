/*
 * Exercises the bullet-comment helpers called on H under Robolectric. It covers building and
 * reusing an item's drawing-cache bitmap, splitting an oversized cache into tiles, the two
 * collision checks between items, and splitting text into lines. Every item shares one
 * DanmakuDisplay and reads play time from the mutable now field through its clock lambda, so a
 * test sets now before calling a time-dependent check.
 */
package com.bumptech.glide

import android.graphics.Bitmap
import com.bumptech.glide.oOoOoOo0oOo0o0oO_2.Companion as H
import danmaku.DanmakuDisplay
import model.DanmakuItem
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Bullet comments.
@RunWith(RobolectricTestRunner::class)
class DanmakuTest {
    /**
     * Play clock for every item built by item(). The lambda reads this field on each call, so
     * changing now after construction moves the time the checks see.
     */
    private var now = 0L
    /**
     * Shared display: the 240 reappears as the cache bitmap's density, and because it is not
     * accelerated it never produces tiles.
     */
    private val display = DanmakuDisplay(1000, 500, 240, false, 1024, 1024)

    /**
     * Builds an item of the given type and start time, with a 4000 duration and preset paint size,
     * so tests set width and height without measuring text.
     */
    private fun item(type: Int, time: Long, width: Float, height: Float = 20f) =
        DanmakuItem(type, time, 4000, { now }).apply {
            text = "hi"
            paintWidth = width
            paintHeight = height
        }

    @Test
    fun drawingCacheIsBuiltReusedAndRebuilt() {
        val cache = H.OoOo0oO0o0o0oOo0(item(1, 0, 100.2f, 20.5f), display, null, 32)
        val bitmap = cache.holder.oOoO0o0oOo0oO0Oo!!
        // Fractional paint sizes round up: 100.2 by 20.5 gives a 101 by 21 bitmap, and the 32
        // argument selects ARGB_8888.
        assertEquals(101, bitmap.width)
        assertEquals(21, bitmap.height)
        assertEquals(Bitmap.Config.ARGB_8888, bitmap.config)
        assertEquals(240, bitmap.density)
        // Reported size is the bitmap's byte count, which is height times row bytes.
        assertEquals(21 * bitmap.rowBytes, cache.size)
        // A 50-wide item fits the existing 101-wide bitmap, so the same cache and the same bitmap
        // come back.
        assertSame(cache, H.OoOo0oO0o0o0oOo0(item(1, 0, 50f), display, cache, 32))
        assertSame(bitmap, cache.holder.oOoO0o0oOo0oO0Oo)
        // 200 exceeds 101, so a new bitmap is made and the old one recycled, and 16 now selects
        // ARGB_4444.
        H.OoOo0oO0o0o0oOo0(item(1, 0, 200f), display, cache, 16)
        val larger = cache.holder.oOoO0o0oOo0oO0Oo!!
        assertNotSame(bitmap, larger)
        assertTrue(bitmap.isRecycled)
        assertEquals(Bitmap.Config.ARGB_4444, larger.config)
        assertEquals(200, cache.holder.oOoOoOoOoOoOoO0o)
        assertNull(cache.holder.OoOoOo0O0o0oO0o0)
    }

    @Test
    fun oversizedCacheIsTiledOnlyWhenHardwareAccelerated() {
        val accelerated = DanmakuDisplay(1000, 500, 0, true, 64, 64)
        // On an accelerated display with a 64 limit, a width of 150 splits into one row of three
        // 50-wide tiles at the full 30 height, since 30 fits within 64.
        val tiles = H.OoOo0oO0o0o0oOo0(item(1, 0, 150f, 30f), accelerated, null, 32).holder.OoOoOo0O0o0oO0o0!!
        assertEquals(1, tiles.size)
        assertEquals(listOf(50, 50, 50), tiles[0].map { it!!.width })
        assertEquals(30, tiles[0][0]!!.height)
        // A width of 60 fits within 64, so no tiles are made; the non-accelerated display below
        // never tiles even at 150.
        assertNull(H.OoOo0oO0o0o0oOo0(item(1, 0, 60f, 30f), accelerated, null, 32).holder.OoOoOo0O0o0oO0o0)
        val flat = DanmakuDisplay(1000, 500, 0, false, 64, 64)
        assertNull(H.OoOo0oO0o0o0oOo0(item(1, 0, 150f, 30f), flat, null, 32).holder.OoOoOo0O0o0oO0o0)
    }

    @Test
    fun hitAtATime() {
        // A wide comment moves faster, so a later narrow one catches up with its right end.
        assertTrue(H.OoOo0oOoO0Oo0Oo0(display, item(1, 0, 900f), item(1, 1000, 100f), 1000))
        assertFalse(H.OoOo0oOoO0Oo0Oo0(display, item(1, 0, 100f), item(1, 1000, 100f), 1000))
        // Type 6 behaves like type 1 for these pairs, while type 5, a mix of types 1 and 6, and a
        // negative width never report a hit.
        assertTrue(H.OoOo0oOoO0Oo0Oo0(display, item(6, 0, 900f), item(6, 1000, 100f), 1000))
        assertFalse(H.OoOo0oOoO0Oo0Oo0(display, item(6, 0, 100f), item(6, 1000, 100f), 1000))
        assertFalse(H.OoOo0oOoO0Oo0Oo0(display, item(5, 0, 900f), item(5, 1000, 100f), 1000))
        assertFalse(H.OoOo0oOoO0Oo0Oo0(display, item(1, 0, 900f), item(6, 1000, 100f), 1000))
        assertFalse(H.OoOo0oOoO0Oo0Oo0(display, item(1, 0, 900f), item(1, 1000, -1f), 1000))
    }

    @Test
    fun willHitWithinADuration() {
        // Sets the play time the checks read through each item's clock lambda.
        now = 1000
        assertTrue(H.oOoO0O0oOoO0OoOo(display, item(1, 500, 100f), item(1, 500, 100f), 4000, now))
        assertTrue(H.oOoO0O0oOoO0OoOo(display, item(5, 0, 100f), item(5, 1000, 100f), 4000, now))
        assertTrue(H.oOoO0O0oOoO0OoOo(display, item(1, 0, 900f), item(1, 1000, 100f), 4000, now))
        assertFalse(H.oOoO0O0oOoO0OoOo(display, item(1, 0, 100f), item(1, 1000, 100f), 4000, now))
        assertFalse(H.oOoO0O0oOoO0OoOo(display, item(5, 0, 100f), item(4, 1000, 100f), 4000, now))
        // Same as the true type 5 pair above, but the 500 duration is shorter than the 1000 gap
        // between starts, so there is no hit.
        assertFalse(H.oOoO0O0oOoO0OoOo(display, item(5, 0, 100f), item(5, 1000, 100f), 500, now))
        // Outside: the play time is before the from-item; timed out: at its end.
        assertFalse(H.oOoO0O0oOoO0OoOo(display, item(5, 2000, 100f), item(5, 2500, 100f), 4000, now))
        now = 4000
        // Same pair as the true type 5 case, now false only because play time moved to 4000, which
        // is 0 plus the 4000 duration.
        assertFalse(H.oOoO0O0oOoO0OoOo(display, item(5, 0, 100f), item(5, 1000, 100f), 4000, now))
    }

    @Test
    fun multiLineText() {
        val item = item(1, 0, 10f)
        // The two characters slash and n, not a newline, split the text into lines; a real newline
        // stays in text and leaves lines null.
        H.oOoOo0oOoOo0O0oO(item, "a/nb")
        assertArrayEquals(arrayOf("a", "b"), item.lines)
        val plain = item(1, 0, 10f)
        H.oOoOo0oOoOo0O0oO(plain, "a\nb")
        assertEquals("a\nb", plain.text)
        assertNull(plain.lines)
    }
}
