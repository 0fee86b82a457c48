package primitives

/**
 * Index only with a char code below 128; higher codes are out of range.
 */
object AsciiDigits {
    // The digit value of each ASCII char: '0'-'9' give 0-9, letters 10-35 in either case, the rest -1.
    @JvmField
    val values = ByteArray(128).apply { for (code in indices) this[code] = Character.digit(code, 36).toByte() }
}
