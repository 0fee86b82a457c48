/*
 * An IOException for malformed media; malformed builds one from the message.
 */
package parsing

import java.io.IOException

class MediaParseException(message: String) : IOException(message) {
    companion object {
        @JvmStatic
        fun malformed(message: String) = MediaParseException(message)
    }
}
