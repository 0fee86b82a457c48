package androidx.emoji2.text

import android.graphics.Bitmap
import android.graphics.Canvas

// Holds a drawing cache: its bitmap, canvas, size, density and tiles.
class oOoOoO0oOoO0OoOo_2 {
    @JvmField
    var oOoO0o0oOo0oO0Oo: Bitmap? = null

    @JvmField
    var oOoOoOo0O0O0oO0o: Canvas? = null

    @JvmField
    var oOoOoOoOoOoOoO0o = 0

    @JvmField
    var oOo0oOo0Oo0oO0Oo = 0

    @JvmField
    var oOoOoOo0oOo0o0oO = 0

    @JvmField
    var OoOoOo0O0o0oO0o0: Array<Array<Bitmap?>>? = null

    // Recycles the tiles and drops them.
    fun oOo0oOo0Oo0oO0Oo() {
        // A tile may be null. Recycled bitmaps cannot be drawn again, so the array is dropped
        // right after.
        OoOoOo0O0o0oO0o0?.forEach { row -> row.forEach { it?.recycle() } }
        OoOoOo0O0o0oO0o0 = null
    }

    // Recycles the bitmap and the tiles and clears the size.
    fun oOoOoOoOoOoOoO0o() {
        // Recycles the bitmap only; the bitmap and canvas fields keep their references.
        oOoO0o0oOo0oO0Oo?.recycle()
        oOo0oOo0Oo0oO0Oo()
        // Clears two of the three size fields; the third keeps its value.
        oOoOoOoOoOoOoO0o = 0
        oOo0oOo0Oo0oO0Oo = 0
    }
}
