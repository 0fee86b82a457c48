/*
 * Wraps a database and compiles SQL into reusable DbStatement wrappers.
 */
package sqlite

import android.database.sqlite.SQLiteDatabase

class DbConnection(val database: SQLiteDatabase) {
    fun prepare(sql: String) = DbStatement(database.compileStatement(sql))
}
