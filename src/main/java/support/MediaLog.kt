/*
 * Writes every media log message at warning level under the tag.
 */
package support

import android.util.Log

object MediaLog {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.w(tag, message)
    }
}
