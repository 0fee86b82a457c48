// Stand-in for the bullet-comment library's native bitmap factory, which no registry serves:
// it makes the bitmap through the framework instead of native memory.
package tv.cjump.jni

import android.graphics.Bitmap

object NativeBitmapFactory {
    @JvmStatic
    fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(width, height, config)
}
