/*
 * Draws a comment's text onto the given canvas with one anti-aliased paint, one row per line.
 */
package danmaku

import android.graphics.Canvas
import android.graphics.Paint
import model.DanmakuItem

// What comments are drawn on: its size, density and cache limits.
class DanmakuDisplay(
    val width: Int,
    val height: Int,
    val densityDpi: Int,
    val hardwareAccelerated: Boolean,
    val maxCacheWidth: Int,
    val maxCacheHeight: Int
) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun drawDanmaku(item: DanmakuItem, canvas: Canvas, left: Float, top: Float, fromWorkerThread: Boolean) {
        // Uses the split lines when set, else the whole text as one line, else one empty line.
        val lines = item.lines ?: arrayOf(item.text?.toString() ?: "")
        for ((index, line) in lines.withIndex()) {
            // top is the top edge: ascent is negative, so subtracting it moves to the baseline,
            // and each later line drops by one font spacing.
            canvas.drawText(line, left, top - paint.ascent() + index * paint.fontSpacing, paint)
        }
    }
}
