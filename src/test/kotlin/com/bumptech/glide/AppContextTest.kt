/*
 * Runs the context helpers against Robolectric's app, changing qualifiers, preferences and files
 * in the cache folder to pin down their results. Screen-size helpers follow orientation, and the
 * dp conversion truncates. Folder helpers return fixed paths under the cache and create the
 * directories. The download folder follows thunder_cache_dir only when that folder exists. File
 * helpers read, write, copy, list by name and delete, and give empty text or false on missing
 * files or failing streams.
 */
package com.bumptech.glide

import android.preference.PreferenceManager
import com.bumptech.glide.oOoOoOo0oOo0o0oO_2.Companion as H
import com.fongmi.android.tv.App
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Screen metrics, resources, theme attributes, folders and files.
@RunWith(RobolectricTestRunner::class)
class AppContextTest {
    private val context = App.context
    /**
     * Every path the folder helpers return is checked against this folder.
     */
    private val cache = context.cacheDir

    @Test
    fun screenAndTextMetrics() {
        // xhdpi is 2 px per dp, so 320 by 470 dp gives 640 by 940 px in portrait.
        RuntimeEnvironment.setQualifiers("w320dp-h470dp-port-xhdpi")
        assertEquals(640, H.OoO0oOo0Oo0oOo0o())
        assertEquals(940, H.OoOoOoO0O0o0O0Oo())
        // +land swaps the orientation, and the width and height results swap with it.
        RuntimeEnvironment.setQualifiers("+land")
        assertEquals(940, H.OoO0oOo0Oo0oOo0o())
        assertEquals(640, H.OoOoOoO0O0o0O0Oo())
        RuntimeEnvironment.setQualifiers("420dpi")
        // 3dp at density 2.625 is 7.875, truncated.
        assertEquals(7, H.OoOo0O0oOo0Oo0o0(3))
        // Measured text width grows with the text, so "wide text" is wider than "w".
        assertTrue(H.OoOoO0OoO0o0oOoO("wide text") > H.OoOoO0OoO0o0oOoO("w"))
    }

    @Test
    fun appResources() {
        // The string lookup gives the same text as the context.
        assertEquals(context.getString(android.R.string.ok), H.OoOo0Oo0OoOoO0O0(android.R.string.ok))
        // The string has no format specifiers, so the extra argument 1 changes nothing.
        assertEquals(context.getString(android.R.string.ok), H.oOoO0Oo0oO0o0O0O(android.R.string.ok, 1))
        val types = H.OoOo0o0oOo0O0O0o(android.R.array.emailAddressTypes)
        // The string array comes back with the same items in the same order.
        assertEquals(context.resources.getStringArray(android.R.array.emailAddressTypes).toList(), types.toList())
    }

    @Test
    fun themeAttributes() {
        // A color attribute that the theme sets resolves to a non-null value.
        assertTrue(H.OoO0oOoOoOoO0Oo0(context, android.R.attr.textColorPrimary) != null)
        // A boolean attribute that is set returns its value, not the fallback false.
        assertTrue(H.oOoOo0O0oO0o0O0O(context, android.R.attr.windowActionBar, false))
        // A missing or non-boolean attribute gives the fallback.
        assertNull(H.OoO0oOoOoOoO0Oo0(context, android.R.attr.autofillHints))
        assertTrue(H.oOoOo0O0oO0o0O0O(context, android.R.attr.autofillHints, true))
        assertFalse(H.oOoOo0O0oO0o0O0O(context, android.R.attr.textColorPrimary, false))
        // The lookup for a required attribute throws IllegalArgumentException, and the message
        // starts with the caller's name and the attribute.
        val error = runCatching { H.OoOo0o0oO0oO0Oo0(context, android.R.attr.autofillHints, "Chip") }.exceptionOrNull()
        assertTrue(error is IllegalArgumentException)
        assertTrue(error!!.message!!.startsWith("Chip requires a value for the android:attr/autofillHints attribute"))
    }

    @Test
    fun appFolders() {
        // The cache helper is the context's cache folder itself.
        assertEquals(cache, H.oOo0oO0o0O0O0Oo0())
        // A plain name resolves directly inside the cache folder.
        assertEquals(File(cache, "a.txt"), H.oOoO0OoO0oOo0oOo("a.txt"))
        // The thunder/torrent folder is returned and also created, which the following assertion
        // relies on.
        assertEquals(File(cache, "thunder/torrent"), H.OoOo0O0o0O0O0o0o("torrent"))
        assertTrue(File(cache, "thunder/torrent").isDirectory)
        // The jpa folder is created on demand.
        assertTrue(H.oOoO0o0o0o0o0oOo().isDirectory)
        // The jar name is 32 hex characters derived from the key, plus .jar, under a jar folder.
        assertEquals(File(cache, "jar/3c6e0b8a9c15224a8228b9a98ca1531d.jar"), H.OoOo0oOo0O0Oo0Oo("key"))
        assertEquals(File(cache, "py"), H.OoOoO0o0O0O0OoOo())
        assertEquals(File(cache, "js/a.js"), H.OoOoO0o0OoOo0oOo("a.js"))
        assertEquals(File(cache, "epg/e.xml"), H.OoOoO0oOoO0O0OoO("e.xml"))
        // The external folder is created, and file:/TV/ paths resolve inside it.
        assertTrue(H.OoOoOo0oOoOoOo0O().isDirectory)
        val external = File(H.OoOoOo0oOoOoOo0O(), "x")
        external.writeText("")
        // The test writes x first, and then file:/TV/x resolves to that file inside the external
        // folder.
        assertEquals(external, H.oOoOoOoOo0Oo0o0o("file:/TV/x"))
        assertEquals(File("/elsewhere/y"), H.oOoOoOoOo0Oo0o0o("file://elsewhere/y"))
    }

    @Test
    fun downloadCacheFollowsTheSetting() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // With no setting, downloads go to the cache folder.
        assertEquals(cache, H.OoOo0OoOo0o0oO0o())
        preferences.edit().putString("thunder_cache_dir", "/no/such/dir").commit()
        // A setting that names a folder that does not exist falls back to the cache.
        assertEquals(cache, H.OoOo0OoOo0o0oO0o())
        val chosen = File(context.filesDir, "downloads").apply { mkdirs() }
        // commit writes synchronously, so the next call already sees the new path.
        preferences.edit().putString("thunder_cache_dir", chosen.path).commit()
        assertEquals(chosen, H.OoOo0OoOo0o0oO0o())
        // The jpa folder moves under the chosen download folder.
        assertEquals(File(chosen, "jpa"), H.oOoO0o0o0o0o0oOo())
    }

    @Test
    fun files() {
        val source = File(cache, "in.txt")
        // Writes the bytes, which then read back as the same text.
        H.oOoO0Oo0oOoO0OoO(source, "hello".toByteArray())
        assertEquals("hello", H.oOoO0oO0o0O0o0Oo(source))
        // Reads a whole stream into a string.
        assertEquals("hi", H.OoO0oOoO0OoOoOoO(ByteArrayInputStream("hi".toByteArray())))
        val copy = File(cache, "dir/b.txt")
        File(cache, "dir").mkdirs()
        // The copy lands in dir, which is created beforehand because the copy's parent must exist.
        H.oOoO0Oo0OoOoOoOo(source, copy)
        assertEquals("hello", copy.readText())
        // Writes a stream's bytes to dir/a.txt, which sorts before b.txt.
        H.OoOo0o0Oo0oO0o0o(File(cache, "dir/a.txt"), ByteArrayInputStream("a".toByteArray()))
        // The file that comes back can be executed.
        assertTrue(H.OoOoOo0oO0oOoO0O(File(cache, "open")).canExecute())
        // The listing is sorted by name: a.txt, then b.txt.
        assertEquals(listOf("a.txt", "b.txt"), H.oOoOo0Oo0o0O0O0o(File(cache, "dir")).map { it.name })
        // Deletes dir together with its contents.
        H.OoOoOo0o0OoO0oOo(File(cache, "dir"))
        assertFalse(File(cache, "dir").exists())
    }

    @Test
    fun fileEdgeCases() {
        // A missing file reads as empty text.
        assertEquals("", H.oOoO0oO0o0O0o0Oo(File(cache, "missing")))
        // Listing a missing folder gives an empty result.
        assertTrue(H.oOoOo0Oo0o0O0O0o(File(cache, "missing")).isEmpty())
        // Deleting null does nothing and does not throw.
        H.OoOoOo0o0OoO0oOo(null)
        // Copying a missing file returns false.
        assertFalse(H.oOoO0Oo0OoOoOoOo(File(cache, "missing"), File(cache, "copy")))
        // Writing bytes to a path that is a folder fails and returns false.
        assertFalse(H.oOoO0Oo0oOoO0OoO(cache, "x".toByteArray()))
        var closed = false
        val failing = object : InputStream() {
            override fun read(): Int = throw IOException("read failed")
            override fun close() { closed = true }
        }
        // A stream whose read throws gives false, and it is closed anyway.
        assertFalse(H.OoOo0o0Oo0oO0o0o(File(cache, "partial"), failing))
        assertTrue(closed)
    }
}
