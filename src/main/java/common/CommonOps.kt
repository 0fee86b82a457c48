package common

import sqlite.DbConnection

object CommonOps {
    @JvmStatic
    fun checkArgument(value: Long, template: String, condition: Boolean) {
        // The value is passed through String.format, so the template takes a placeholder such as
        // "%d".
        if (!condition) throw IllegalArgumentException(String.format(template, value))
    }

    // The row id of the last insert, or -1 when the last statement changed no row.
    @JvmStatic
    fun lastInsertId(connection: DbConnection): Long {
        connection.database.rawQuery("SELECT changes(), last_insert_rowid()", null).use { cursor ->
            cursor.moveToFirst()
            // changes() counts only the last statement's rows, so an INSERT OR IGNORE that hits a
            // duplicate gives 0 and therefore -1.
            return if (cursor.getLong(0) == 0L) -1L else cursor.getLong(1)
        }
    }
}
