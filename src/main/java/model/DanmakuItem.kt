package model

import danmaku.DanmakuDisplay

// One comment: its type, time and duration in ms, measured size, text, and the clock it plays
// against. Types: 1 scrolls right to left, 6 left to right, 5 stays at the top, 4 at the bottom.
class DanmakuItem(private val type: Int, private val time: Long, durationMillis: Long, private val clock: () -> Long) {
    class Duration(val value: Long)

    val duration = Duration(durationMillis)
    var paintWidth = -1f
    var paintHeight = -1f
    var text: CharSequence? = null
    var lines: Array<String>? = null

    fun getType(): Int = type

    fun getActualTime(): Long = time

    fun isOutside(): Boolean {
        // Before the start or past the end counts as outside; exactly at the end still counts as
        // inside.
        val elapsed = clock() - time
        return elapsed < 0 || elapsed > duration.value
    }

    /**
     * True from the end itself, where isOutside is still false.
     */
    fun isTimeOut(): Boolean = clock() - time >= duration.value

    // Left, top, right and bottom at the given time; null while the comment is not measured.
    fun getRectAtTime(display: DanmakuDisplay, time: Long): FloatArray? {
        if (paintWidth < 0f || paintHeight < 0f) return null
        // Covers the display width plus its own width over the duration. With width 1000, paint
        // 200 and half the time gone, it has travelled 600. A zero duration gives an infinite or
        // NaN distance instead of throwing.
        val travelled = (display.width + paintWidth) * (time - this.time) / duration.value
        val left = when (type) {
            // Type 1 starts with its left edge at the display's right edge.
            1 -> display.width - travelled
            // Type 6 starts at left = -paintWidth, just off the left edge.
            6 -> travelled - paintWidth
            else -> (display.width - paintWidth) / 2
        }
        // Only type 4 sits at the bottom; every other type, scrolling ones included, uses the top.
        val top = if (type == 4) display.height - paintHeight else 0f
        return floatArrayOf(left, top, left + paintWidth, top + paintHeight)
    }
}
