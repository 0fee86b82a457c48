/*
 * Wraps a compiled statement. Bind the values, step, then reset to clear the bindings before the
 * next row, and close it when done.
 */
package sqlite

import android.database.sqlite.SQLiteStatement
import java.io.Closeable

class DbStatement(private val statement: SQLiteStatement) : Closeable {
    // Indexes are 1-based.
    fun bindLong(index: Int, value: Long) = statement.bindLong(index, value)

    fun bindText(index: Int, value: String) = statement.bindString(index, value)

    fun step() = statement.execute()

    // Ready for the next binds.
    fun reset() = statement.clearBindings()

    override fun close() = statement.close()
}
