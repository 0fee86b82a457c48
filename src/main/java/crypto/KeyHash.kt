package crypto

import java.security.MessageDigest

/**
 * Always 32 hex chars, since MD5 is 16 bytes; %02x keeps each byte's leading zero, and a negative
 * byte still prints as two digits.
 */
object KeyHash {
    // Lowercase hex MD5 of the key's UTF-8 bytes.
    @JvmStatic
    fun of(key: String): String =
        MessageDigest.getInstance("MD5").digest(key.toByteArray()).joinToString("") { "%02x".format(it) }
}
