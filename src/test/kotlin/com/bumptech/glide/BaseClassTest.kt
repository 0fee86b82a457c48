/*
 * Subclasses the abstract base with a stub that binds a Pair(id, name) into INSERT OR IGNORE and
 * gives constants or null for everything else. It then checks the concrete members: setting a
 * view's frame and visibility, and reading a Y-translation slide. It also checks building
 * typefaces from a stream or a raw resource without leaving temp files, and picking the font
 * nearest a style. Last, it inserts one entity or many, with -1 for null or ignored rows.
 */
package com.bumptech.glide

import android.content.Context
import android.content.res.Resources
import android.database.sqlite.SQLiteDatabase
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.fongmi.android.tv.App
import fontinfo.FontEntry
import fontres.FontFamilyEntry
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sqlite.DbConnection
import sqlite.DbStatement

// The instance members, through a caller's subclass that inserts (id, name) pairs.
@RunWith(RobolectricTestRunner::class)
class BaseClassTest {
    private val context = App.context
    /**
     * The SQL and the binder are the only overrides that do real work; the rest return constants,
     * false or null.
     */
    private val base = object : oOoOoOo0oOo0o0oO_2() {
        // OR IGNORE turns a duplicate id into a no-op, which the insert members report as -1.
        override fun oOoOo0OoOo0o0oO0() = "INSERT OR IGNORE INTO item (id, name) VALUES (?, ?)"
        override fun oOoOo0O0Oo0o0OoO(statement: DbStatement, entity: Any?) {
            // Entities must be Pair<Long, String>; anything else fails the cast.
            val (id, name) = entity as Pair<*, *>
            statement.bindLong(1, id as Long)
            statement.bindText(2, name as String)
        }
        override fun OoO0oOoO0o0OoOo0(context: Context, fonts: Array<FontEntry>, style: Int): Typeface? = null
        override fun OoOo0O0oOo0oO0Oo() = 0
        override fun OoOo0OoOo0oO0O0O() = 0
        override fun OoOo0o0OoO0oO0O0(parent: CoordinatorLayout) = 0
        override fun OoOoO0o0Oo0O0Oo0(context: Context, entry: FontFamilyEntry, resources: Resources, style: Int): Typeface? = null
        override fun OoOoOo0O0Oo0O0Oo(view: View) = false
        override fun OoOoOoOo0oO0oOoO(x: Float, y: Float) = false
        override fun oOo0oO0oO0o0OoOo(view: View, value: Float) = false
        override fun oOo0oOoOoO0o0O0O() = 0
        override fun oOoO0oO0oO0O0o0o(view: View) = 0
        override fun oOoO0oO0oO0OoO0O() = 0
        override fun oOoOo0oO0Oo0o0o0(params: ViewGroup.MarginLayoutParams, value: Int) {}
        override fun oOoOoO0Oo0oOo0oO(params: ViewGroup.MarginLayoutParams) = 0
        override fun oOoOoO0Oo0oOoOo0(params: ViewGroup.MarginLayoutParams, first: Int, second: Int) {}
        override fun oOoOoO0oO0oOoOoO() = 0
        override fun oOoOoO0oOo0oO0o0(value: Float) = false
        override fun oOoOoO0oOoO0OoOo(params: ViewGroup.MarginLayoutParams) = 0
        override fun oOoOoOo0oO0oO0o0(value: Int) = 0f
    }

    @Test
    fun viewFrameVisibilityAndSlide() {
        val view = View(context)
        // The arguments are left, top, right and bottom.
        base.OoOo0O0O0o0Oo0oO(1, 2, 30, 40, view)
        assertEquals(listOf(1, 2, 30, 40), listOf(view.left, view.top, view.right, view.bottom))
        view.isEnabled = false
        // Changing visibility leaves the enabled flag alone, so it stays false.
        base.oOoOo0o0o0oO0Oo0(view, View.INVISIBLE)
        assertEquals(View.INVISIBLE, view.visibility)
        assertFalse(view.isEnabled)
        base.oOoOo0o0o0oO0Oo0(view, View.GONE)
        assertEquals(View.GONE, view.visibility)
        view.translationY = 12f
        // The slide value is the view's translationY.
        assertEquals(12f, base.oOo0oOo0Oo0oO0Oo(view), 0f)
        // The slide property is the View.TRANSLATION_Y instance itself.
        assertSame(View.TRANSLATION_Y, base.oOoOoOo0oOo0o0oO())
    }

    @Test
    fun typefacesFromAStreamAndAResource() {
        // Even 64 zero bytes give a non-null typeface here.
        assertNotNull(base.OoOo0o0oOoO0oOo0(context, ByteArrayInputStream(ByteArray(64))))
        // Any raw resource id that opens works, even a drawable.
        assertNotNull(base.oOoO0oO0oOo0o0o0(context, context.resources, android.R.drawable.star_on, null, 0))
        val failing = object : InputStream() {
            override fun read(): Int = throw IOException()
        }
        // A stream that fails on read gives null.
        assertNull(base.OoOo0o0oOoO0oOo0(context, failing))
        // An id with no resource behind it gives null.
        assertNull(base.oOoO0oO0oOo0o0o0(context, context.resources, 0x7f0f0f0f, null, 0))
        // The temp file is gone on every path.
        assertTrue(context.cacheDir.list()!!.isEmpty())
    }

    @Test
    fun bestFontForAStyle() {
        val fonts = arrayOf(FontEntry(400, false), FontEntry(700, false), FontEntry(400, true), FontEntry(700, true))
        // Style 1 gives the bold upright font, 2 the regular italic and 3 the bold italic, in line
        // with Typeface's NORMAL, BOLD, ITALIC and BOLD_ITALIC values.
        for (style in 0..3) assertSame(fonts[style], base.oOoO0oOoOoOoO0oO(fonts, style))
        // Weight first, italic second, ties keep the earlier font.
        val uprightBold = FontEntry(700, false)
        // Style 3 wants 700 italic: the upright 700 misses only the italic flag, while the italic
        // 400 misses the weight by 300, so the upright font wins.
        assertSame(uprightBold, base.oOoO0oOoOoOoO0oO(arrayOf(FontEntry(400, true), uprightBold), 3))
        val first = FontEntry(500, false)
        // Style 0 wants 400, and 500 and 300 are both 100 away, so the earlier font is kept.
        assertSame(first, base.oOoO0oOoOoOoO0oO(arrayOf(first, FontEntry(300, false)), 0))
        // An empty font array gives null.
        assertNull(base.oOoO0oOoOoOoO0oO(emptyArray(), 0))
    }

    @Test
    fun entityInserts() {
        // A null path gives an in-memory database.
        val database = SQLiteDatabase.create(null)
        database.execSQL("CREATE TABLE item (id INTEGER PRIMARY KEY, name TEXT)")
        val connection = DbConnection(database)
        // A new row returns its row id, which is the bound id 7.
        assertEquals(7L, base.OoOo0oO0Oo0o0O0O(connection, 7L to "a"))
        // A null entity inserts nothing and gives -1.
        assertEquals(-1L, base.OoOo0oO0Oo0o0O0O(connection, null))
        // The duplicate id 7 is ignored, so the result is -1.
        assertEquals(-1L, base.OoOo0oO0Oo0o0O0O(connection, 7L to "again"))
        // A batch gives one result per entity, in order; null and the repeated 9 both give -1.
        assertEquals(listOf(8L, -1L, 9L, -1L), base.oOoOo0o0o0o0O0Oo(connection, listOf(8L to "b", null, 9L to "c", 9L to "c")))
        // A null list gives an empty list.
        assertEquals(emptyList<Long>(), base.oOoOo0o0o0o0O0Oo(connection, null))
        database.rawQuery("SELECT count(*), min(name) FROM item", null).use {
            it.moveToFirst()
            // Three rows are stored, ids 7, 8 and 9, and the ignored second 7 left the name a in
            // place.
            assertEquals(3, it.getInt(0))
            assertEquals("a", it.getString(1))
        }
    }
}
