/*
 * Orders files by name alone, case-sensitive, ignoring their folders.
 */
package compare

import java.io.File

class FileOrder : Comparator<File> {
    override fun compare(first: File, second: File): Int = first.name.compareTo(second.name)
}
