/*
 * Runs several helpers in one Robolectric test and prints what they return instead of asserting
 * it. It writes a cache file and reads it back, names a jar for a key, parses a good and a bad
 * number, and reads the screen size and a dp conversion. It also filters list items with a custom
 * matcher, checks a WAV header and lists the cache folder sorted.
 */
package example

import com.bumptech.glide.oOoOoOo0oOo0o0oO_2.Companion as Helpers
import extract.MediaInput
import java.io.File
import org.jsoup.Jsoup
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import select.ElementMatcher

// Runs a handful of the helpers in the app that Robolectric creates from the manifest, and
// prints what came back.
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        val file = Helpers.oOoO0OoO0oOo0oOo("hello.txt")
        Helpers.oOoO0Oo0oOoO0OoO(file, "Hello from the cache".toByteArray())
        println("file ${file.name}: " + Helpers.oOoO0oO0o0O0o0Oo(file))
        println("jar for key 'demo': " + Helpers.OoOo0oOo0O0Oo0Oo("demo").name)
        println("parse '1234': " + Helpers.OoOo0o0oO0o0O0oO("1234") + ", parse '12x': " + Helpers.OoOo0o0oO0o0O0oO("12x"))
        println("screen: " + Helpers.OoO0oOo0Oo0oOo0o() + " x " + Helpers.OoOoOoO0O0o0O0Oo() + " px, 16dp = " + Helpers.OoOo0O0oOo0Oo0o0(16) + " px")

        val page = Jsoup.parse("<ul><li>tea</li><li class=hot>coffee</li><li class=hot>cocoa</li></ul>")
        // Accepts only elements with class hot, so of the three items coffee and cocoa are picked.
        val hot = object : ElementMatcher() {
            override fun matches(root: nodes.HtmlElement, element: nodes.HtmlElement) = element.hasClass("hot")
        }
        println("hot items: " + Helpers.OoOo0OoO0OoO0oO0(hot, page.body()).map { it.text() })

        // Twelve bytes: RIFF, then a little-endian size of 36, then WAVE.
        val header = "RIFF".toByteArray() + byteArrayOf(36, 0, 0, 0) + "WAVE".toByteArray()
        println("RIFF/WAVE header is WAV: " + Helpers.oOoOo0O0Oo0O0o0o(MediaInput(header)))
        println("sorted cache: " + Helpers.oOoOo0Oo0o0O0O0o(file.parentFile!!).map(File::getName))
    }
}
