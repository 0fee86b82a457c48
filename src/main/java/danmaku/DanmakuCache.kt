package danmaku

import androidx.emoji2.text.oOoOoO0oOoO0OoOo_2

// A comment's drawing cache: the holder of its bitmap and canvas, and its size in bytes.
class DanmakuCache {
    val holder = oOoOoO0oOoO0OoOo_2()
    /**
     * The holder in use; it is kept for the cache's whole life.
     */
    var size = 0

    /**
     * Null while no bitmap is set.
     */
    fun get(): oOoOoO0oOoO0OoOo_2? = if (holder.oOoO0o0oOo0oO0Oo == null) null else holder
}
