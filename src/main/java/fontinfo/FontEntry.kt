/*
 * A font's weight and italic flag, the two things the style picker compares.
 */
package fontinfo

class FontEntry(val weight: Int, val italic: Boolean)
