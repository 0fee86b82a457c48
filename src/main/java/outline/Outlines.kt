/*
 * Logs a warning whose text is the message followed by the number.
 */
package outline

import support.MediaLog

object Outlines {
    @JvmStatic
    fun logWithNumber(number: Int, message: String, tag: String) {
        MediaLog.log(tag, message + number)
    }
}
