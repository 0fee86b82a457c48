/*
 * Gathers static helpers and a small abstract base for view, typeface and database subclasses. The
 * companion covers screen-size and resource lookups, folder builders that create missing
 * directories, file copy, read, write and delete routines, number parsing and narrowing, 16-byte
 * XOR and 128-bit carry-less multiplication, WAV chunk scanning, danmaku bitmap caching and
 * overlap tests, a permission and app-op check, and an emoji font provider lookup. The thunder
 * folder sits under a configurable cache root, while the jar, py, js and epg folders sit under the
 * app cache directory. Instance methods reach hidden View members through reflection handles
 * cached in companion fields, build typefaces through a temporary file that is always deleted, and
 * insert rows using SQL and binding that subclasses supply.
 */
package com.bumptech.glide

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Binder
import android.os.Build
import android.os.Environment
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.util.Property
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText

import androidx.annotation.AttrRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.allViews

import appcontext.AppContext
import appops.AppOpsApi23
import appops.AppOpsApi29
import builders.HashSetBuilder
import com.chiyue.zhen6.R
import com.fongmi.android.tv.App
import common.CommonOps
import compare.FileOrder
import crypto.KeyHash
import danmaku.DanmakuCache
import danmaku.DanmakuDisplay
import extract.MediaInput
import fontinfo.FontEntry
import fontres.FontFamilyEntry
import model.DanmakuItem
import nodes.HtmlElement
import nodes.TypedNodeIterator
import outline.Outlines
import parsing.MediaParseException
import platform.SdkVersion
import pooling.ListenerHolder
import predicates.MatchPredicate
import primitives.AsciiDigits
import primitives.IntArrayView
import reflection.ThrowableMethods
import savedstate.StateRegistryOwner
import select.ElementList
import select.ElementListSupplier
import select.ElementMatcher
import signing.SignatureHelper
import sqlite.DbConnection
import support.ByteCursor
import support.FontQuery
import support.MediaLog
import wav.WavChunk

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.Spliterator
import java.util.Spliterators
import java.util.stream.Collectors
import java.util.stream.StreamSupport

import kotlin.reflect.KClass

import tv.cjump.jni.NativeBitmapFactory

/**
 * Subclasses must supply the abstract members at the end. Of these, oOoOo0OoOo0o0oO0 and
 * oOoOo0O0Oo0o0OoO are what the two insert methods use. The reflection caches live in the
 * companion, so they are shared by all instances and subclasses, not kept per object.
 */
abstract class oOoOoOo0oOo0o0oO_2 : androidx.leanback.transition.oOoO0o0oOo0oO0Oo {

    constructor()

    constructor(variant: Int)

    /**
     * Everything here is static. The four mutable fields below are process-wide and are read and
     * written without synchronization by the instance methods that use them.
     */
    companion object {
        // Cached handle to View.setFrame. It stays null if the lookup failed, and it is only
        // meaningful once the flag oOoOoOo0oOo0o0oO is true.
        @JvmField
        var oOo0oOo0Oo0oO0Oo: Method? = null

        // Set after the first attempt to fetch the mViewFlags field, whether or not it succeeded.
        // A failed lookup is therefore never retried.
        @JvmField
        var oOoO0o0oOo0oO0Oo: Boolean = false

        // Cached accessible handle to View.mViewFlags. It stays null when the field does not exist
        // on the running platform.
        @JvmField
        var oOoOoOo0O0O0oO0o: Field? = null

        // Set after the first setFrame lookup attempt, so the reflective search runs at most once
        // per process.
        @JvmField
        var oOoOoOo0oOo0o0oO: Boolean = false

        const val oOoOoOoOoOoOoO0o = 0

        @JvmStatic
        fun OoO0oOo0Oo0oOo0o(): Int {
            // On R and later the current window bounds are used instead of display metrics. The
            // larger side is returned in landscape and the smaller side in portrait, so the result
            // follows the current orientation.
            val context = App.context
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).currentWindowMetrics
                val bounds = windowMetrics.bounds
                return if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    bounds.width().coerceAtLeast(bounds.height())
                } else {
                    bounds.width().coerceAtMost(bounds.height())
                }
            }
            // Below R the width comes straight from display metrics, with no orientation
            // adjustment.
            return context.resources.displayMetrics.widthPixels
        }

        @JvmStatic
        fun OoO0oOoO0OoOoOoO(inputStream: InputStream): String {
            // Sizes the buffer from available() and fills it with a single read call, so the
            // string holds only what that one read returns. The stream is closed on success. On an
            // IOException it returns an empty string and the stream is not closed.
            try {
                val availableBytes = inputStream.available()
                val buffer = ByteArray(availableBytes)
                inputStream.read(buffer)
                inputStream.close()
                return String(buffer, StandardCharsets.UTF_8)
            } catch (e: IOException) {
                e.printStackTrace()
                return ""
            }
        }

        @JvmStatic
        fun OoO0oOoO0o0O0O0O(value: Long): Int {
            // Saturates instead of truncating. For example, 3,000,000,000 returns Int.MAX_VALUE,
            // while a plain toInt would wrap to a negative number.
            if (value > Int.MAX_VALUE) {
                return Int.MAX_VALUE
            }
            if (value < Int.MIN_VALUE) {
                return Int.MIN_VALUE
            }
            return value.toInt()
        }

        @JvmStatic
        fun OoO0oOoOoOoO0Oo0(context: Context, @AttrRes attributeRes: Int): TypedValue? {
            val out = TypedValue()
            // The true argument resolves references, so an attribute that points to another
            // resource yields the final value. Null means the theme does not define the attribute.
            val targetWasResolved = context.theme.resolveAttribute(attributeRes, out, true)
            return if (targetWasResolved) out else null
        }

        @JvmStatic
        fun OoOo0O0o0O0O0o0o(subDir: String): File {
            // Builds the thunder folder under the root chosen by OoOo0OoOo0o0oO0o, then the
            // subfolder inside it. The results of mkdirs are ignored, so the returned directory
            // may still be missing if creation failed.
            val baseDir = File(OoOo0OoOo0o0oO0o().toString() + File.separator + "thunder")
            if (!baseDir.exists()) baseDir.mkdirs()
            val targetDir = File(baseDir, subDir)
            if (!targetDir.exists()) targetDir.mkdirs()
            return targetDir
        }

        @JvmStatic
        fun OoOo0O0oOo0Oo0o0(dp: Int): Int {
            // Converts dp to pixels with the application's display density and truncates toward
            // zero. For example, 3 dp at density 1.5 gives 4.5, which becomes 4.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                App.context.resources.displayMetrics
            ).toInt()
        }

        @JvmStatic
        fun OoOo0Oo0OoOoO0O0(id: Int): String {
            return App.context.resources.getString(id)
        }

        // True when both are equal, or when current is wrapped in one pair of parentheses
        // whose trimmed content equals the other value.
        @JvmStatic
        fun OoOo0Oo0oO0O0oOo(current: String, other: String?): Boolean {
            // Equal strings, and null matched against an empty string, are handled before the
            // parenthesis scan.
            if (current == other) {
                return true
            }
            if (current.length != 0) {
                var nestingDepth = 0
                var pos = 0
                while (pos < current.length) {
                    val ch = current[pos]
                    // The first character must be an opening parenthesis. Otherwise the value
                    // cannot be a wrapped form and the check fails at once.
                    if (pos == 0 && ch != '(') {
                        return false
                    }
                    if (ch == '(') {
                        nestingDepth++
                    } else if (ch == ')') {
                        // If depth drops to zero before the last character, the outer pair closes
                        // early. For example, "(a)(b)" fails at the second character, which stops
                        // "(a)(b)" from being treated as "a)(b".
                        nestingDepth--
                        if (nestingDepth == 0 && pos != current.length - 1) {
                            return false
                        }
                    }
                    pos++
                }
                // Only balanced input reaches the comparison. The outer pair is stripped and the
                // inner text is trimmed, so "( x )" matches "x" and "((x))" matches "(x)".
                // Unbalanced input such as "(a" returns false.
                if (nestingDepth == 0) {
                    return current.substring(1, current.length - 1).trim() == other
                }
                return false
            }
            return false
        }

        // Multiplies two 128-bit field elements in place (carry-less, bit-reflected operands).
        @JvmStatic
        fun OoOo0Oo0oO0OoOoO(x: LongArray, y: LongArray) {
            val x0 = x[0]
            val x1 = x[1]
            val y0 = y[0]
            val y1 = y[1]
            // Products of the bit-reversed halves, reversed again, give the high 64 bits of each
            // 64×64 carry-less product. OoOoOoO0o0o0O0o0 on its own only yields the low 64 bits.
            val x0r = java.lang.Long.reverse(x0)
            val x1r = java.lang.Long.reverse(x1)
            val y0r = java.lang.Long.reverse(y0)
            val y1r = java.lang.Long.reverse(y1)
            val h0r = java.lang.Long.reverse(OoOoOoO0o0o0O0o0(x0r, y0r))
            // A Karatsuba-style split: products of the low halves, the high halves and the xor of
            // the halves, three per orientation instead of four. The one-bit left shifts align the
            // bit-reflected operands.
            val h0 = OoOoOoO0o0o0O0o0(x0, y0) shl 1
            val h1r = java.lang.Long.reverse(OoOoOoO0o0o0O0o0(x1r, y1r))
            val h1 = OoOoOoO0o0o0O0o0(x1, y1)
            val h1s = h1 shl 1
            val h2r = java.lang.Long.reverse(OoOoOoO0o0o0O0o0(x0r xor x1r, y0r xor y1r))
            val z = (OoOoOoO0o0o0O0o0(x0 xor x1, y0 xor y1) shl 1) xor (h1r xor h0 xor h1s) xor
                    ((h1 shl 63) xor (h1 shl 58))
            // These lines fold the 256-bit product back to 128 bits. Shifts by 1, 2 and 7, and
            // their complements 57, 62 and 63, apply the reduction polynomial. The result
            // overwrites x, while y is left unchanged.
            x[0] = h0r xor ((z ushr 2) xor ((z ushr 1) xor z) xor (z ushr 7))
            x[1] = (z shl 57) xor ((z shl 63) xor (z shl 62)) xor
                    (h2r xor (h0 xor h0r xor h1r) xor (h1s xor (h1s ushr 1) xor (h1s ushr 2) xor (h1s ushr 7)))
        }

        @JvmStatic
        fun OoOo0OoO0OoO0oO0(matcher: ElementMatcher, root: HtmlElement): ElementList {
            // The matcher is reset before the walk so that state from an earlier search does not
            // carry over.
            matcher.reset()
            // Walks every HtmlElement under root, root included as far as TypedNodeIterator yields
            // it, in document order on a sequential stream. Matches are kept in that order and
            // collected into a fresh ElementList.
            return StreamSupport.stream(
                Spliterators.spliteratorUnknownSize(
                    TypedNodeIterator(root, HtmlElement::class.java),
                    Spliterator.ORDERED or Spliterator.DISTINCT or Spliterator.NONNULL
                ),
                false
            )
                .filter(MatchPredicate(matcher, root))
                .collect(Collectors.toCollection(ElementListSupplier()))
        }

        @JvmStatic
        fun OoOo0OoOo0o0oO0o(): File {
            val defaultCacheDir = AppContext.get().cacheDir
            // Reads the configured root under the key "thunder_cache_dir", defaulting to the app
            // cache directory path.
            val parentPath = oOoOoOo0O0O0oO0o_2.oOoO0oOoOoOoO0oO("thunder_cache_dir", defaultCacheDir.absolutePath)
            if (parentPath == defaultCacheDir.absolutePath) {
                return defaultCacheDir
            }
            val file = File(parentPath)
            // A configured path that no longer exists falls back to the default cache directory,
            // and nothing is created here, so callers always receive an existing root.
            if (!file.exists()) {
                return defaultCacheDir
            }
            return file
        }

        @JvmStatic
        fun OoOo0OoOoO0oOo0o(): File {
            // The jar folder sits under the app cache directory, not under the configurable
            // thunder root.
            val jarDir = File(oOo0oO0o0O0O0Oo0().toString() + File.separator + "jar")
            if (!jarDir.exists()) jarDir.mkdirs()
            return jarDir
        }

        @JvmStatic
        fun OoOo0o0Oo0oO0o0o(desFile: File, inputStream: InputStream): Boolean {
            try {
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                var bytesRead: Int
                inputStream.use {
                    // OoOoOo0oO0oOoO0O first creates the target and opens its permissions. The
                    // nested use blocks close both streams even when a read or write throws.
                    FileOutputStream(OoOoOo0oO0oOoO0O(desFile)).use { fos ->
                        while ((inputStream.read(buffer).also { bytesRead = it }) != -1) {
                            fos.write(buffer, 0, bytesRead)
                        }
                    }
                }
                return true
            } catch (e: Exception) {
                return false
            }
        }

        // Parses a decimal int; returns null on malformed input or overflow.
        @JvmStatic
        fun OoOo0o0oO0o0O0oO(value: String): Int? {
            var result: Long? = null
            if (value.isNotEmpty()) {
                // A leading minus is skipped. A lone "-" or an empty string leaves result null, so
                // the method returns null.
                val start = if (value[0] == '-') 1 else 0
                if (start != value.length) {
                    var index = start + 1
                    val first = value[start]
                    // Digit values come from the AsciiDigits table. Characters at or above 0x80
                    // are rejected without a lookup, and only table values from 0 to 9 count as
                    // digits.
                    val firstDigit: Int = if (first < '\u0080') AsciiDigits.values[first.code].toInt() else -1
                    if (firstDigit >= 0 && firstDigit < 10) {
                        // The value is built up as a negative number so that Long.MIN_VALUE, which
                        // has no positive counterpart, can still be reached. For example, "-12"
                        // goes -1, then -10, then -12.
                        var accum = -firstDigit.toLong()
                        val cap = Long.MIN_VALUE / 10L
                        var valid = true
                        while (index < value.length) {
                            val ch = value[index++]
                            val digit: Int = if (ch < '\u0080') AsciiDigits.values[ch.code].toInt() else -1
                            // accum below cap means multiplying by 10 would overflow. The check
                            // after the multiply catches overflow from subtracting the digit.
                            if (digit < 0 || digit >= 10 || accum < cap) {
                                valid = false
                                break
                            }
                            accum *= 10L
                            if (accum < digit + Long.MIN_VALUE) {
                                valid = false
                                break
                            }
                            accum -= digit
                        }
                        if (valid) {
                            // A negative input keeps the accumulator as it is. A positive input is
                            // negated, except Long.MIN_VALUE, whose negation would overflow, so
                            // that input stays null.
                            if (start != 0) {
                                result = accum
                            } else if (accum != Long.MIN_VALUE) {
                                result = -accum
                            }
                        }
                    }
                }
            }
            // The value is first parsed as a Long and then must survive narrowing. "2147483648"
            // parses but fails here and returns null, while "-2147483648" passes.
            return if (result != null && result == result.toInt().toLong()) result.toInt() else null
        }

        @JvmStatic
        fun OoOo0o0oO0oO0Oo0(
            context: Context,
            attributeId: Int,
            messagePrefix: String
        ): TypedValue {
            // Unlike OoO0oOoOoOoO0Oo0, this variant fails with an IllegalArgumentException. The
            // message names the caller-supplied prefix and the attribute's resource name.
            val possibleAttributeValue = OoO0oOoOoOoO0Oo0(context, attributeId)
            requireNotNull(possibleAttributeValue) {
                String.format(
                    "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can "
                            + "either set the attribute in your theme or update your theme to inherit from "
                            + "Theme.MaterialComponents (or a descendant).",
                    messagePrefix, context.resources.getResourceName(attributeId)
                )
            }
            return possibleAttributeValue
        }

        @JvmStatic
        fun OoOo0o0oOo0O0O0o(id: Int): Array<String> {
            return App.context.resources.getStringArray(id)
        }

        // Draws the item into a reusable bitmap cache; on hardware-accelerated displays
        // an oversized cache is additionally split into tiles.
        @JvmStatic
        fun OoOo0oO0o0o0oOo0(
            danmaku: DanmakuItem,
            displayer: DanmakuDisplay,
            cache: DanmakuCache?,
            bitsPerPixel: Int
        ): DanmakuCache {
            // A missing cache is created here, so the return value is never null and the caller
            // should keep it for reuse on the next call.
            val drawingCache = cache ?: DanmakuCache()
            // The bitmap size is the item's paint size rounded up, so 10.2 by 20.0 needs an 11 by
            // 20 bitmap.
            val width = Math.ceil(danmaku.paintWidth.toDouble()).toInt()
            val height = Math.ceil(danmaku.paintHeight.toDouble()).toInt()
            val densityDpi = displayer.densityDpi
            val holder = drawingCache.holder
            val existing = holder.oOoO0o0oOo0oO0Oo
            // An existing bitmap is reused only if the new item fits inside the stored width and
            // height. It is cleared to transparent first so pixels from the previous item do not
            // show.
            if (width <= holder.oOoOoOoOoOoOoO0o && height <= holder.oOo0oOo0Oo0oO0Oo && existing != null) {
                existing.eraseColor(Color.TRANSPARENT)
                holder.oOoOoOo0O0O0oO0o!!.setBitmap(existing)
                holder.oOo0oOo0Oo0oO0Oo()
            } else {
                if (holder.oOoO0o0oOo0oO0Oo != null) {
                    holder.oOoOoOoOoOoOoO0o()
                }
                // The stored dimensions are updated before allocation. They hold the current
                // bitmap's size and are used in the fit test next time.
                holder.oOoOoOoOoOoOoO0o = width
                holder.oOo0oOo0Oo0oO0Oo = height
                val bitmap = NativeBitmapFactory.createBitmap(
                    width,
                    height,
                    if (bitsPerPixel == 32) Bitmap.Config.ARGB_8888 else Bitmap.Config.ARGB_4444
                )
                holder.oOoO0o0oOo0oO0Oo = bitmap
                // A density of zero or less is not applied, so the bitmap keeps its default
                // density.
                if (densityDpi > 0) {
                    holder.oOoOoOo0oOo0o0oO = densityDpi
                    bitmap.density = densityDpi
                }
                val canvas = holder.oOoOoOo0O0O0oO0o
                // A canvas is created once per holder and retargeted with setBitmap afterwards, so
                // drawing always lands on the current bitmap.
                if (canvas == null) {
                    val newCanvas = Canvas(bitmap)
                    holder.oOoOoOo0O0O0oO0o = newCanvas
                    newCanvas.density = densityDpi
                } else {
                    canvas.setBitmap(bitmap)
                }
            }
            val rowBytes = holder.oOoO0o0oOo0oO0Oo!!.rowBytes
            // The recorded size is the byte footprint, height times row bytes. For example, 20
            // rows at 44 bytes each gives 880.
            drawingCache.size = holder.oOoO0o0oOo0oO0Oo!!.height * rowBytes
            val cacheHolder = drawingCache.get()
            if (cacheHolder != null) {
                displayer.drawDanmaku(danmaku, cacheHolder.oOoOoOo0O0O0oO0o!!, 0.0f, 0.0f, true)
                // Tiles are cut only on hardware-accelerated displays, and only when the drawn
                // bitmap is larger than the displayer's maximum cache width or height.
                if (displayer.hardwareAccelerated) {
                    val dispWidth = displayer.width
                    val dispHeight = displayer.height
                    val maxWidth = displayer.maxCacheWidth
                    val maxHeight = displayer.maxCacheHeight
                    cacheHolder.oOo0oOo0Oo0oO0Oo()
                    val cacheWidth = cacheHolder.oOoOoOoOoOoOoO0o
                    if (cacheWidth > 0) {
                        val cacheHeight = cacheHolder.oOo0oOo0Oo0oO0Oo
                        if (cacheHeight > 0 && cacheHolder.oOoO0o0oOo0oO0Oo != null
                            && (cacheWidth > maxWidth || cacheHeight > maxHeight)
                        ) {
                            // Each tile edge is limited by the smaller of the cache maximum and
                            // the screen size in that direction.
                            val tileWidthLimit = Math.min(maxWidth, dispWidth)
                            val tileHeightLimit = Math.min(maxHeight, dispHeight)
                            // Columns and rows are ceiling divisions. For example, a 3000-pixel
                            // width with a 1920 limit gives 2 columns of 1500 pixels. Tile sizes
                            // use floor division, so leftover pixels from an uneven split are not
                            // copied.
                            val columns = cacheWidth / tileWidthLimit + (if (cacheWidth % tileWidthLimit == 0) 0 else 1)
                            val rows = cacheHeight / tileHeightLimit + (if (cacheHeight % tileHeightLimit == 0) 0 else 1)
                            val tileWidth = cacheWidth / columns
                            val tileHeight = cacheHeight / rows
                            val tiles = Array(rows) { arrayOfNulls<Bitmap>(columns) }
                            if (cacheHolder.oOoOoOo0O0O0oO0o == null) {
                                val canvas = Canvas()
                                cacheHolder.oOoOoOo0O0O0oO0o = canvas
                                val density = cacheHolder.oOoOoOo0oOo0o0oO
                                if (density > 0) {
                                    canvas.density = density
                                }
                            }
                            val src = Rect()
                            val dst = Rect()
                            for (row in 0 until rows) {
                                for (column in 0 until columns) {
                                    val tileRow = tiles[row]
                                    val tile = NativeBitmapFactory.createBitmap(tileWidth, tileHeight, Bitmap.Config.ARGB_8888)
                                    tileRow[column] = tile
                                    val density = cacheHolder.oOoOoOo0oOo0o0oO
                                    if (density > 0) {
                                        tile.density = density
                                    }
                                    cacheHolder.oOoOoOo0O0O0oO0o!!.setBitmap(tile)
                                    val left = column * tileWidth
                                    val top = row * tileHeight
                                    // Copies the tile's region of the full bitmap into the tile
                                    // one to one, because the source and destination rectangles
                                    // have the same size.
                                    src.set(left, top, left + tileWidth, top + tileHeight)
                                    dst.set(0, 0, tile.width, tile.height)
                                    cacheHolder.oOoOoOo0O0O0oO0o!!.drawBitmap(cacheHolder.oOoO0o0oOo0oO0Oo!!, src, dst, null)
                                }
                            }
                            // The canvas is pointed back at the full bitmap so later drawing
                            // through the holder reaches it and not the last tile.
                            cacheHolder.oOoOoOo0O0O0oO0o!!.setBitmap(cacheHolder.oOoO0o0oOo0oO0Oo)
                            cacheHolder.OoOoOo0O0o0oO0o0 = tiles
                        }
                    }
                }
            }
            return drawingCache
        }

        @JvmStatic
        fun OoOo0oOo0O0Oo0Oo(key: String): File {
            // Hashing the key gives the same jar file for the same key, and the file is placed in
            // the folder from OoOo0OoOoO0oOo0o.
            return File(OoOo0OoOoO0oOo0o(), KeyHash.of(key) + ".jar")
        }

        @JvmStatic
        fun OoOo0oOoO0Oo0Oo0(
            displayer: DanmakuDisplay,
            fromItem: DanmakuItem,
            toItem: DanmakuItem,
            time: Long
        ): Boolean {
            val fromRect = fromItem.getRectAtTime(displayer, time)
            val toRect = toItem.getRectAtTime(displayer, time)
            var hit = false
            // If either item has no rectangle at that time, there is no hit.
            if (fromRect != null && toRect != null) {
                val type = fromItem.getType()
                if (type == toItem.getType()
                    && (if (type == 1) toRect[0] < fromRect[2] else type == 6 && toRect[2] > fromRect[0])
                ) {
                    hit = true
                }
            }
            return hit
        }

        @JvmStatic
        fun OoOo0oOoO0o0oO0O(input: ByteArray, other: ByteArray, off: Int) {
            var i = 0
            // XORs 16 bytes of other, starting at off, into the first 16 bytes of input in place.
            // The unrolled loop runs four times, so input needs at least 16 bytes and other needs
            // off plus 16.
            do {
                input[i] = (input[i].toInt() xor other[off + i].toInt()).toByte()
                input[i + 1] = (input[i + 1].toInt() xor other[off + i + 1].toInt()).toByte()
                input[i + 2] = (input[i + 2].toInt() xor other[off + i + 2].toInt()).toByte()
                input[i + 3] = (input[i + 3].toInt() xor other[off + i + 3].toInt()).toByte()
                i += 4
            } while (i < 16)
        }

        @JvmStatic
        fun OoOoO0O0OoO0Oo0o(collection: Collection<*>): IntArray {
            // An IntArrayView is copied directly from its start-to-end range of the backing array,
            // which skips boxing.
            if (collection is IntArrayView) {
                return Arrays.copyOfRange(collection.array, collection.start, collection.end)
            }
            val boxedArray = collection.toTypedArray()
            val length = boxedArray.size
            val array = IntArray(length)
            for (i in 0 until length) {
                // Every element is cast to Number and narrowed with toInt, so longs and doubles
                // are truncated. Null or non-numeric elements make the cast throw.
                array[i] = (boxedArray[i] as Number).toInt()
            }
            return array
        }

        @JvmStatic
        fun OoOoO0O0o0oOoO0O(builder: HashSetBuilder): HashSetBuilder {
            val backing = builder.backing
            // The backing set is frozen in place after the mutability check, so the builder cannot
            // be changed afterwards.
            backing.checkIsMutable()
            backing.isReadOnly = true
            // An empty result is replaced by the shared EMPTY instance, so callers cannot rely on
            // getting back the same builder.
            return if (backing.size > 0)
                builder
            else
                HashSetBuilder.EMPTY
        }

        @JvmStatic
        fun OoOoO0OoO0o0oOoO(text: String): Int {
            val paint = Paint()
            // Text is measured at a fixed 16 sp size, converted with the current scaled density,
            // not the size any view actually uses. The width is truncated to whole pixels.
            val px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 16f,
                App.context.resources.displayMetrics
            ).toInt()
            paint.textSize = px.toFloat()
            return paint.measureText(text).toInt()
        }

        @JvmStatic
        fun OoOoO0o0O0O0OoOo(): File {
            val dir = File(oOo0oO0o0O0O0Oo0().toString() + File.separator + "py")
            if (!dir.exists()) dir.mkdirs()
            return dir
        }

        @JvmStatic
        fun OoOoO0o0O0O0o0oO(array: IntArray, value: Int, start: Int, end: Int): Int {
            // Searches the half-open range from start to end and returns the first matching index,
            // or -1. An empty range also returns -1.
            for (i in start until end) {
                if (array[i] == value) {
                    return i
                }
            }
            return -1
        }

        @JvmStatic
        fun OoOoO0o0OoOo0oOo(fileName: String): File {
            val jsDir = File(oOo0oO0o0O0O0Oo0().toString() + File.separator + "js")
            if (!jsDir.exists()) jsDir.mkdirs()
            return File(jsDir, fileName)
        }

        @JvmStatic
        fun OoOoO0o0oO0O0O0O(type: KClass<*>, value: Any?) {
            // Throws only when the value is not an instance of type, and null is never an
            // instance. No value is returned, so this is used only for the check.
            if (!type.isInstance(value)) {
                throw ClassCastException("Value cannot be cast to " + type.qualifiedName)
            }
        }

        @JvmStatic
        fun OoOoO0oOoO0O0OoO(fileName: String): File {
            val epgDir = File(oOo0oO0o0O0O0Oo0().toString() + File.separator + "epg")
            if (!epgDir.exists()) epgDir.mkdirs()
            return File(epgDir, fileName)
        }

        @JvmStatic
        fun OoOoOo0O0Oo0o0oO(view: View) {
            // Visits the view and all of its descendants, and gives each one a ListenerHolder tag
            // if it lacks one.
            for (child in view.allViews) {
                var tagHolder = child.getTag(R.id.id02a7) as ListenerHolder?
                if (tagHolder == null) {
                    tagHolder = ListenerHolder()
                    child.setTag(R.id.id02a7, tagHolder)
                }
                val listeners = tagHolder.listeners
                val lastIndex = listeners.lastIndex
                if (-1 < lastIndex) {
                    // No listener type exists in this build, so any registered entry fails the cast.
                    listeners[lastIndex]!!
                    throw ClassCastException()
                }
            }
        }

        @JvmStatic
        fun OoOoOo0O0o0oO0o0(vararg elements: Int): List<Int> {
            // An empty call returns the shared empty list. Otherwise the IntArrayView wraps the
            // vararg array with its full range.
            if (elements.isEmpty()) return Collections.emptyList()
            return IntArrayView(0, elements.size, elements)
        }

        @JvmStatic
        fun OoOoOo0o0OoO0oOo(file: File?) {
            if (file == null) return
            // Children are deleted first, depth first, so each directory is empty by the time
            // delete is called on it. Listing goes through oOoOo0Oo0o0O0O0o, so the order follows
            // FileOrder.
            if (file.isDirectory) {
                for (f in oOoOo0Oo0o0O0O0o(file)) {
                    OoOoOo0o0OoO0oOo(f)
                }
            }
            // Only successful deletions are logged. Failures are silent, and the method still
            // tries the remaining siblings.
            if (file.delete()) {
                Log.d("oOoOoOo0oOo0o0oO", "Deleted:" + file.absolutePath)
            }
        }

        @JvmStatic
        fun OoOoOo0oO0oOoO0O(file: File): File {
            try {
                if (!file.canWrite()) file.setWritable(true)
                if (!file.exists()) file.createNewFile()
                // The false ownerOnly argument grants read, write and execute to all users, not
                // only the owner.
                file.setReadable(true, false)
                file.setWritable(true, false)
                file.setExecutable(true, false)
            } catch (e: Exception) {
                // Failures are only printed. The file is returned either way, so callers find out
                // about problems only when they open it.
                e.printStackTrace()
            }
            return file
        }

        @JvmStatic
        fun OoOoOo0oOoOoOo0O(): File {
            // Uses the top-level TV folder on shared external storage and creates it on first use.
            val dir = File(Environment.getExternalStorageDirectory().toString() + File.separator + "TV")
            if (!dir.exists()) dir.mkdirs()
            return dir
        }

        @JvmStatic
        fun OoOoOoO0O0o0O0Oo(): Int {
            val context = App.context
            // Mirrors OoO0oOo0Oo0oOo0o. On R and later, landscape returns the smaller side and
            // portrait the larger one. Below R it returns the display metrics height.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).currentWindowMetrics
                val bounds = windowMetrics.bounds
                return if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    bounds.width().coerceAtMost(bounds.height())
                } else {
                    bounds.width().coerceAtLeast(bounds.height())
                }
            }
            return context.resources.displayMetrics.heightPixels
        }

        // Carry-less 64-bit multiply, computed on four interleaved bit lanes.
        @JvmStatic
        fun OoOoOoO0o0o0O0o0(x: Long, y: Long): Long {
            // Each operand is split into four lanes whose bits are four positions apart. A product
            // of two lanes sums at most 16 bit pairs per position, so carries land only in
            // positions belonging to other lanes. Masking with the target lane keeps the correct
            // parity bits.
            val x0 = x and 0x1111111111111111L
            val x1 = x and 0x2222222222222222L
            val x2 = x and 0x4444444444444444L
            val x3 = x and -0x7777777777777778L // 0x8888888888888888
            val y0 = y and 0x1111111111111111L
            val y1 = y and 0x2222222222222222L
            val y2 = y and 0x4444444444444444L
            val y3 = y and -0x7777777777777778L // 0x8888888888888888
            // Lane pairs whose indices add to the same value modulo 4 feed the same result lane.
            // Only the low 64 bits of the carry-less product survive.
            return ((x0 * y0) xor (x1 * y3) xor (x2 * y2) xor (x3 * y1)) and 0x1111111111111111L or
                    (((x0 * y1) xor (x1 * y0) xor (x2 * y3) xor (x3 * y2)) and 0x2222222222222222L) or
                    (((x0 * y2) xor (x1 * y1) xor (x2 * y0) xor (x3 * y3)) and 0x4444444444444444L) or
                    (((x0 * y3) xor (x1 * y2) xor (x2 * y1) xor (x3 * y0)) and -0x7777777777777778L)
        }

        /**
         * 获取默认基础缓存目录（App 内部缓存）
         */
        @JvmStatic
        fun oOo0oO0o0O0O0Oo0(): File {
            return AppContext.get().cacheDir
        }

        @JvmStatic
        @Throws(MediaParseException::class)
        fun oOo0oO0o0oOo0o0O(chunkId: Int, input: MediaInput, scratch: ByteCursor): WavChunk {
            // Reads each chunk header in turn until its id equals chunkId. Chunks with other ids
            // are logged and skipped.
            var chunk = WavChunk.peek(input, scratch)
            var id: Int
            while (true) {
                id = chunk.id
                if (id == chunkId) {
                    return chunk
                }
                Outlines.logWithNumber(id, "Ignoring unknown WAV chunk: ", "WavHeaderReader")
                val size = chunk.size
                // The skip covers the 8-byte header plus the payload, plus one pad byte for odd
                // sizes. For example, a size of 11 skips 20 bytes.
                var bytesToSkip = 8L + size
                if (size % 2L != 0L) {
                    bytesToSkip = 9L + size
                }
                // Skips larger than Int.MAX_VALUE cannot be passed to skipFully, so the loop stops
                // and a malformed-stream exception is raised for that id.
                if (bytesToSkip > Int.MAX_VALUE) {
                    break
                }
                input.skipFully(bytesToSkip.toInt())
                chunk = WavChunk.peek(input, scratch)
            }
            throw MediaParseException.malformed("Chunk is too large (~2GB+) to skip; id: $id")
        }

        @JvmStatic
        fun oOo0oOo0O0oOoO0o(c: Char, other: Char, ignoreCase: Boolean): Boolean {
            if (c == other) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            // Compares the upper-case forms and then the lower-case forms of those, to catch
            // characters whose upper-case mappings differ but whose lower-case mappings agree.
            val upper = Character.toUpperCase(c)
            val otherUpper = Character.toUpperCase(other)
            return upper == otherUpper || Character.toLowerCase(upper) == Character.toLowerCase(otherUpper)
        }

        @JvmStatic
        fun oOoO0O0oOoO0OoOo(
            displayer: DanmakuDisplay,
            fromItem: DanmakuItem,
            toItem: DanmakuItem,
            duration: Long,
            time: Long
        ): Boolean {
            val type = fromItem.getType()
            if (type != toItem.getType()) {
                return false
            }
            // An item already outside the visible area cannot collide.
            if (fromItem.isOutside()) {
                return false
            }
            val timeDifference = toItem.getActualTime() - fromItem.getActualTime()
            // A later item whose actual time is not after the earlier one counts as a collision at
            // once.
            if (timeDifference <= 0L) {
                return true
            }
            // Otherwise the two must start within duration of each other, and neither may have
            // timed out.
            if (Math.abs(timeDifference) < duration && !fromItem.isTimeOut() && !toItem.isTimeOut()) {
                // Types 4 and 5 collide whenever they are that close in time. Other types collide
                // only if their rectangles overlap at the given time or at the moment the earlier
                // item ends.
                if (type != 5 && type != 4) {
                    return OoOo0oOoO0Oo0Oo0(displayer, fromItem, toItem, time)
                            || OoOo0oOoO0Oo0Oo0(
                        displayer, fromItem, toItem,
                        fromItem.getActualTime() + fromItem.duration.value
                    )
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun oOoO0Oo0OoOoOoOo(srcFile: File, destFile: File): Boolean {
            try {
                // 将源文件内容写入目标文件
                return OoOo0o0Oo0oO0o0o(destFile, FileInputStream(srcFile))
            } catch (ignored: Exception) {
                return false
            }
        }

        @JvmStatic
        fun oOoO0Oo0oO0o0O0O(id: Int, vararg args: Any?): String {
            // The format arguments are spread into the resource's format string, so their number
            // must fit the placeholders.
            return App.context.resources.getString(id, *args)
        }

        @JvmStatic
        fun oOoO0Oo0oOoO0OoO(file: File, bytes: ByteArray): Boolean {
            try {
                // The target is created and its permissions opened first. An existing file is
                // truncated, and flush happens before close.
                FileOutputStream(OoOoOo0oO0oOoO0O(file)).use { outputStream ->
                    outputStream.write(bytes)
                    outputStream.flush()
                }
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }

        @JvmStatic
        fun oOoO0OoO0oOo0oOo(fileName: String): File {
            return File(oOo0oO0o0O0O0Oo0(), fileName)
        }

        @JvmStatic
        fun oOoO0OoOoOoOo0o0(view: View, owner: StateRegistryOwner?) {
            // Storing the owner under the view tree's saved-state key lets lookups on this view
            // find it. Passing null clears the tag.
            view.setTag(com.p2p.R.id.view_tree_saved_state_registry_owner, owner)
        }

        @JvmStatic
        fun oOoO0o0o0o0o0oOo(): File {
            // The jpa folder lives under the configurable thunder root, not under the app cache
            // directory.
            val jpaDir = File(OoOo0OoOo0o0oO0o().toString() + File.separator + "jpa")
            if (!jpaDir.exists()) jpaDir.mkdirs()
            return jpaDir
        }

        @JvmStatic
        fun oOoO0o0oOo0oO0Oo(throwable: Throwable, exception: Throwable) {
            // Self-suppression is skipped, because Throwable.addSuppressed rejects adding a
            // throwable to itself.
            if (throwable !== exception) {
                val sdkVersion = SdkVersion.value
                // Below KITKAT the reflective handle from ThrowableMethods is used, and nothing
                // happens if it is absent. An unknown SDK version, which is null, goes to the
                // direct call.
                if (sdkVersion != null && sdkVersion < Build.VERSION_CODES.KITKAT) {
                    ThrowableMethods.addSuppressed?.invoke(throwable, exception)
                } else {
                    throwable.addSuppressed(exception)
                }
            }
        }

        @JvmStatic
        fun oOoO0oO0o0O0o0Oo(file: File): String {
            try {
                // Any failure, including a missing file, returns an empty string, the same as an
                // empty file.
                return OoO0oOoO0OoOoOoO(FileInputStream(file))
            } catch (e: Exception) {
            }
            return ""
        }

        @JvmStatic
        fun oOoOo0O0Oo0O0o0o(input: MediaInput): Boolean {
            // An 8-byte cursor receives the chunk header. Its data array is then reused for the
            // next 4 bytes.
            val wavHeader = ByteCursor(8)
            val chunkId = WavChunk.peek(input, wavHeader).id

            // "RIFF" or "RF64"
            if (chunkId != 1380533830 && chunkId != 1380333108) {
                return false
            }

            // Peeks the 4 bytes that follow, reads them as an int, and compares them with the form
            // type that is accepted.
            input.peekFully(wavHeader.data, 0, 4, false)

            wavHeader.setPosition(0)
            val formType: Int = wavHeader.readInt()
            // "WAVE"
            if (formType != 1463899717) {
                MediaLog.log("WavHeaderReader", "Unsupported form type: " + formType)
                return false
            }
            return true
        }

        @JvmStatic
        fun oOoOo0O0OoO0oOo0(target: ByteArray, other: ByteArray) {
            // XORs the first 16 bytes of other into target in place, four bytes per pass. Both
            // arrays need at least 16 bytes.
            var i = 0
            do {
                target[i] = (target[i].toInt() xor other[i].toInt()).toByte()
                target[i + 1] = (target[i + 1].toInt() xor other[i + 1].toInt()).toByte()
                target[i + 2] = (target[i + 2].toInt() xor other[i + 2].toInt()).toByte()
                target[i + 3] = (target[i + 3].toInt() xor other[i + 3].toInt()).toByte()
                i += 4
            } while (i < 16)
        }

        @JvmStatic
        fun oOoOo0O0oO0o0O0O(context: Context, attr: Int, fallbackValue: Boolean): Boolean {
            val value = OoO0oOoOoOoO0Oo0(context, attr)
            // Only a boolean-typed attribute is used, and any non-zero data counts as true. A
            // missing attribute or one of another type returns the fallback.
            return if ((value != null) && (value.type == TypedValue.TYPE_INT_BOOLEAN)) value.data != 0 else fallbackValue
        }

        // Last element of the progression from start towards end with the given step.
        @JvmStatic
        fun oOoOo0Oo0OoOo0Oo(start: Int, end: Int, step: Int): Int {
            // Example with step 3: from 1 to 9 the start and end remainders are 1 and 0, so the
            // difference wraps to 2 and the last element is 9 - 2 = 7, giving 1, 4, 7. If start is
            // not below end, end is returned as is.
            var last = end
            if (step > 0) {
                if (start < end) {
                    val endRemainder = end % step
                    val endMod = if (endRemainder < 0) endRemainder + step else endRemainder
                    val startRemainder = start % step
                    val startMod = if (startRemainder < 0) startRemainder + step else startRemainder
                    val difference = (endMod - startMod) % step
                    last -= if (difference < 0) difference + step else difference
                }
            } else {
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                // Example with step -4: from 10 to 1 the remainders are 2 and 1, so end moves up
                // by 1 and the last element is 2, giving 10, 6, 2. A zero step throws before this
                // point.
                if (start > end) {
                    val stepSize = -step
                    val startRemainder = start % stepSize
                    val startMod = if (startRemainder < 0) startRemainder + stepSize else startRemainder
                    val endRemainder = end % stepSize
                    val endMod = if (endRemainder < 0) endRemainder + stepSize else endRemainder
                    val difference = (startMod - endMod) % stepSize
                    last += if (difference < 0) difference + stepSize else difference
                }
            }
            return last
        }

        @JvmStatic
        fun oOoOo0Oo0o0O0O0o(file: File): List<File> {
            // A null listing, because the path is not a directory or an error occurred, gives an
            // empty mutable list. Otherwise the entries are sorted with FileOrder.
            val files = file.listFiles()
            if (files != null) Arrays.sort(files, FileOrder())
            return if (files == null) ArrayList() else Arrays.asList(*files)
        }

        @JvmStatic
        fun oOoOo0o0O0o0O0o0(collection: Collection<*>): String {
            if (!collection.isEmpty()) {
                // Elements are joined one per line with trailing commas, and every line, including
                // the blank first and last lines, gets the default four-space indent. The text
                // ends with "},". An empty collection gives " }".
                return collection.joinToString(",\n", "\n", "\n").prependIndent() + "},"
            }
            return " }"
        }

        @JvmStatic
        fun oOoOo0o0OoO0Oo0o(radix: Int) {
            // Accepts exactly the range from Character.MIN_RADIX to Character.MAX_RADIX, 2 to 36.
            // Anything else throws with the range in the message.
            if (Character.MIN_RADIX > radix || radix > Character.MAX_RADIX) {
                throw IllegalArgumentException(
                    "radix " + radix + " was not in valid range " + IntRange(Character.MIN_RADIX, Character.MAX_RADIX)
                )
            }
        }

        @JvmStatic
        fun oOoOo0oOo0OoO0Oo(text: EditText): Boolean {
            // An input type of zero means the field takes no text input, so this returns false for
            // it.
            return text.inputType != 0
        }

        @JvmStatic
        fun oOoOo0oOoOo0O0oO(item: DanmakuItem, text: String?) {
            item.text = text
            // The text is split on the literal two-character sequence "/n", not on a newline. For
            // example, "a/nb" gives the lines "a" and "b". Text without it leaves lines unchanged.
            if (!TextUtils.isEmpty(text) && text.toString().contains("/n")) {
                val lines = item.text.toString().split("/n").toTypedArray()
                if (lines.size > 1) item.lines = lines
            }
        }

        @JvmStatic
        fun oOoOoO0O0o0O0o0o(): Long {
            return Thread.currentThread().id
        }

        @JvmStatic
        fun oOoOoO0Oo0oO0o0O(value: Long): Int {
            val result = value.toInt()
            // The value is narrowed first and then checked by a round trip. A value that does not
            // fit makes the check fail, so callers never get a wrapped result silently.
            CommonOps.checkArgument(value, "Out of range: %s", result.toLong() == value)
            return result
        }

        @JvmStatic
        fun oOoOoO0o0Oo0O0Oo(vararg elements: Any?): Set<Any?> {
            // A single element gives a singleton. Two or more go through toSet, which drops
            // duplicates and keeps the first-seen order.
            return when (elements.size) {
                0 -> emptySet()
                1 -> Collections.singleton(elements[0])
                else -> elements.toSet()
            }
        }

        @JvmStatic
        fun oOoOoO0oOo0oO0O0(context: Context, permission: String): Int {
            val pid = android.os.Process.myPid()
            val uid = android.os.Process.myUid()
            var packageName: String? = context.packageName
            // The plain permission check comes first. A denial returns PERMISSION_DENIED without
            // any app-op check.
            val permissionStatus = context.checkPermission(permission, pid, uid)
            var result = PackageManager.PERMISSION_DENIED
            if (permissionStatus != PackageManager.PERMISSION_DENIED) {
                val sdk = Build.VERSION.SDK_INT
                // Permissions with an app op, which exist only on M and later, must also pass the
                // op. A permission without one is granted by the plain check alone.
                val op: String? = if (sdk >= Build.VERSION_CODES.M) AppOpsApi23.permissionToOp(permission) else null
                if (op != null) {
                    if (packageName == null) {
                        // With no package name, the first package for the uid is used. If there is
                        // none, the result is denied.
                        val packagesForUid = context.packageManager.getPackagesForUid(uid)
                        if (packagesForUid == null || packagesForUid.size <= 0) {
                            return result
                        }
                        packageName = packagesForUid[0]
                    }
                    val currentUid = android.os.Process.myUid()
                    val currentPackageName = context.packageName
                    var mode = AppOpsManager.MODE_IGNORED
                    if (currentUid == uid && Objects.equals(currentPackageName, packageName)) {
                        // On Q and later, the op is checked for the calling uid and then for this
                        // app's own uid and op package name. Both must be allowed.
                        if (sdk >= Build.VERSION_CODES.Q) {
                            val manager = AppOpsApi29.getSystemService(context)
                            mode = AppOpsApi29.checkOpNoThrow(manager, op, Binder.getCallingUid(), packageName)
                            if (mode == AppOpsManager.MODE_ALLOWED) {
                                mode = AppOpsApi29.checkOpNoThrow(manager, op, uid, AppOpsApi29.getOpPackageName(context))
                            }
                        } else if (sdk >= Build.VERSION_CODES.M) {
                            mode = AppOpsApi23.noteProxyOpNoThrow(
                                AppOpsApi23.getSystemService(context, AppOpsManager::class.java), op, packageName
                            )
                        }
                    } else if (sdk >= Build.VERSION_CODES.M) {
                        mode = AppOpsApi23.noteProxyOpNoThrow(
                            AppOpsApi23.getSystemService(context, AppOpsManager::class.java), op, packageName
                        )
                    }
                    // A denied or ignored op returns -2, which callers can tell apart from
                    // PERMISSION_DENIED.
                    if (mode != AppOpsManager.MODE_ALLOWED) {
                        return -2
                    }
                }
                result = PackageManager.PERMISSION_GRANTED
            }
            return result
        }

        @JvmStatic
        fun oOoOoOo0O0O0oO0o(builder: SpannableStringBuilder, what: Any, start: Int, end: Int) {
            for (span in builder.getSpans(start, end, what.javaClass)) {
                // Only spans of the same class with exactly the same start, end and exclusive
                // flags are removed first, so calling this again does not stack duplicate spans.
                if (builder.getSpanStart(span) == start && builder.getSpanEnd(span) == end
                    && builder.getSpanFlags(span) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                ) {
                    builder.removeSpan(span)
                }
            }
            builder.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        @JvmStatic
        fun oOoOoOoOo0Oo0o0o(path: String): File {
            // Removes every "file:/" occurrence and resolves the rest against external storage.
            // For example, "file:/TV/a.json" becomes TV/a.json there. If that file is missing, the
            // bare relative path is returned.
            val relativePath = path.replace("file:/", "")
            val file = File(Environment.getExternalStorageDirectory(), relativePath)
            return if (!file.exists()) File(relativePath) else file
        }

        @JvmStatic
        fun oOoOoOoOoO0oOo0o(context: Context): androidx.emoji2.text.OoOoOo0O0Oo0o0oO_2? {
            // Picks the signature helper implementation by SDK level, with P and later getting the
            // subclass.
            val helper: SignatureHelper = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                androidx.emoji2.text.oOo0oOo0Oo0oO0Oo_2()
            else
                SignatureHelper()
            val packageManager = context.packageManager
            oOoOoOo0O0O0oO0o_2.OoOo0oO0o0o0oOo0(packageManager, "Package manager required to locate emoji font provider")
            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            // Use the first content provider that belongs to a system app.
            var providerInfo: ProviderInfo? = null
            // Only providers of apps that carry the system flag are accepted, and the first one
            // found wins.
            for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
                val info = resolveInfo.providerInfo ?: continue
                val applicationInfo = info.applicationInfo
                if (applicationInfo != null
                    && (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
                ) {
                    providerInfo = info
                    break
                }
            }
            val fontQuery: FontQuery?
            if (providerInfo != null) {
                fontQuery = try {
                    val authority = providerInfo.authority
                    val packageName = providerInfo.packageName
                    // The provider package's signatures become the certificate list that the font
                    // query is checked against.
                    val signatures = helper.getSignatures(packageManager, packageName)
                    val certificates = ArrayList<ByteArray>()
                    for (signature in signatures) {
                        certificates.add(signature.toByteArray())
                    }
                    FontQuery(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(certificates))
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            } else {
                fontQuery = null
            }
            return if (fontQuery != null)
                androidx.emoji2.text.OoOoOo0O0Oo0o0oO_2(androidx.emoji2.text.oOoOoOo0oO0oO0o0_2(context, fontQuery))
            else
                null
        }
    }

    open fun OoOo0O0O0o0Oo0oO(left: Int, top: Int, right: Int, bottom: Int, view: View) {
        // The hidden setFrame method is looked up once. The flag is set even on failure, so later
        // calls skip the lookup and do nothing.
        if (!oOoOoOo0oOo0o0oO) {
            try {
                oOo0oOo0Oo0oO0Oo = View::class.java.getDeclaredMethod(
                    "setFrame",
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                oOo0oOo0Oo0oO0Oo!!.isAccessible = true
            } catch (e: NoSuchMethodException) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e)
            }
            oOoOoOo0oOo0o0oO = true
        }
        val setFrameMethod = oOo0oOo0Oo0oO0Oo
        if (setFrameMethod != null) {
            try {
                // setFrame sets the view's bounds directly. IllegalAccessException is ignored,
                // while an exception thrown inside setFrame is rethrown with its cause wrapped in
                // a RuntimeException.
                setFrameMethod.invoke(view, left, top, right, bottom)
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e.cause)
            }
        }
    }

    open fun OoOo0o0oOoO0oOo0(context: Context, inputStream: InputStream): Typeface? {
        // Writes the stream to a temporary file and loads the typeface from it. A missing
        // temporary file or a failed write returns null.
        val file = oOoOoOo0O0O0oO0o_2.oOoOoO0Oo0oOo0oO(context) ?: return null
        try {
            if (!oOoOoOo0O0O0oO0o_2.OoOoOo0O0Oo0o0oO(file, inputStream)) {
                return null
            }
            return Typeface.createFromFile(file.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            // The temporary file is deleted in every case, including success, once the typeface
            // has been created.
            file.delete()
        }
    }

    open fun OoOo0oO0Oo0o0O0O(connection: DbConnection, entity: Any?): Long {
        // A null entity returns -1 without touching the database.
        if (entity == null) return -1L
        // Prepares the SQL from oOoOo0OoOo0o0oO0, binds the entity through oOoOo0O0Oo0o0OoO, and
        // runs it once. use closes the statement before the last inserted row id is read.
        connection.prepare(oOoOo0OoOo0o0oO0()).use { statement ->
            oOoOo0O0Oo0o0OoO(statement, entity)
            statement.step()
        }
        return CommonOps.lastInsertId(connection)
    }

    override fun oOo0oOo0Oo0oO0Oo(view: View): Float {
        // Together with oOoOoOo0oOo0o0oO, this makes the subclass animate the view's vertical
        // translation.
        return view.translationY
    }

    open fun oOoO0oO0oOo0o0o0(context: Context, resources: Resources, id: Int, path: String?, style: Int): Typeface? {
        // Same temporary-file approach as OoOo0o0oOoO0oOo0, but the file is filled from the
        // resource id, and path and style are not used.
        val file = oOoOoOo0O0O0oO0o_2.oOoOoO0Oo0oOo0oO(context) ?: return null
        try {
            if (!oOoOoOo0O0O0oO0o_2.oOoOoOo0oO0oO0o0(file, resources, id)) {
                return null
            }
            return Typeface.createFromFile(file.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            file.delete()
        }
    }

    // Picks the font closest to the requested weight (bold bit) and italic bit of the style.
    open fun oOoO0oOoOoOoO0oO(fonts: Array<FontEntry>, style: Int): FontEntry? {
        // Style bit 1 selects weight 700 instead of 400, and bit 2 selects italic.
        val weight = if ((style and 1) == 0) 400 else 700
        val italic = (style and 2) != 0
        var best: FontEntry? = null
        var bestScore = Int.MAX_VALUE
        for (font in fonts) {
            // Each weight step costs twice as much as an italic mismatch. For bold italic, a 700
            // upright font scores 1 and a 400 italic font scores 600, so weight decides. On ties
            // the earlier font stays, and an empty array returns null.
            val score = Math.abs(font.weight - weight) * 2 + (if (font.italic == italic) 0 else 1)
            if (best == null || bestScore > score) {
                best = font
                bestScore = score
            }
        }
        return best
    }

    open fun oOoOo0o0o0o0O0Oo(connection: DbConnection, entities: Collection<*>?): List<Long> {
        if (entities == null) return emptyList()
        return buildList {
            // One prepared statement is reused for every entity and reset after each step so it
            // can be bound again.
            connection.prepare(oOoOo0OoOo0o0oO0()).use { statement ->
                for (entity in entities) {
                    if (entity != null) {
                        oOoOo0O0Oo0o0OoO(statement, entity)
                        statement.step()
                        statement.reset()
                        add(CommonOps.lastInsertId(connection))
                    } else {
                        // Null entities add -1 in their place, so the returned ids line up with
                        // the input order.
                        add(-1L)
                    }
                }
            }
        }
    }

    open fun oOoOo0o0o0oO0Oo0(view: View, flags: Int) {
        // The mViewFlags field is looked up once, and the flag is set even when the lookup fails.
        if (!oOoO0o0oOo0oO0Oo) {
            try {
                oOoOoOo0O0O0oO0o = View::class.java.getDeclaredField("mViewFlags")
                oOoOoOo0O0O0oO0o!!.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            oOoO0o0oOo0oO0Oo = true
        }
        val viewFlagsField = oOoOoOo0O0O0oO0o
        if (viewFlagsField != null) {
            try {
                val oldViewFlags = viewFlagsField.getInt(view)
                val mask = View.VISIBLE or View.INVISIBLE or View.GONE
                // Clears only the visibility bits, VISIBLE, INVISIBLE and GONE, from the current
                // flags and ORs in flags. For example, setting GONE on a view with INVISIBLE
                // replaces 4 with 8. Other bits in flags are also set.
                val newViewFlags = flags or (oldViewFlags and mask.inv())
                viewFlagsField.setInt(view, newViewFlags)
            } catch (e: IllegalAccessException) {
            }
        }
    }

    override fun oOoOoOo0oOo0o0oO(): Property<*, *> {
        return View.TRANSLATION_Y
    }

    abstract fun OoO0oOoO0o0OoOo0(context: Context, fonts: Array<FontEntry>, style: Int): Typeface?

    abstract fun OoOo0O0oOo0oO0Oo(): Int

    abstract fun OoOo0OoOo0oO0O0O(): Int

    abstract fun OoOo0o0OoO0oO0O0(parent: CoordinatorLayout): Int

    abstract fun OoOoO0o0Oo0O0Oo0(context: Context, entry: FontFamilyEntry, resources: Resources, style: Int): Typeface?

    abstract fun OoOoOo0O0Oo0O0Oo(view: View): Boolean

    abstract fun OoOoOoOo0oO0oOoO(x: Float, y: Float): Boolean

    abstract fun oOo0oO0oO0o0OoOo(view: View, value: Float): Boolean

    abstract fun oOo0oOoOoO0o0O0O(): Int

    abstract fun oOoO0oO0oO0O0o0o(view: View): Int

    abstract fun oOoO0oO0oO0OoO0O(): Int

    /**
     * Binds one entity's values to the statement. Both insert methods call it before each step.
     */
    abstract fun oOoOo0O0Oo0o0OoO(statement: sqlite.DbStatement, entity: Any?)

    /**
     * Supplies the insert SQL that both insert methods prepare.
     */
    abstract fun oOoOo0OoOo0o0oO0(): String

    abstract fun oOoOo0oO0Oo0o0o0(params: ViewGroup.MarginLayoutParams, value: Int)

    abstract fun oOoOoO0Oo0oOo0oO(params: ViewGroup.MarginLayoutParams): Int

    abstract fun oOoOoO0Oo0oOoOo0(params: ViewGroup.MarginLayoutParams, first: Int, second: Int)

    abstract fun oOoOoO0oO0oOoOoO(): Int

    abstract fun oOoOoO0oOo0oO0o0(value: Float): Boolean

    abstract fun oOoOoO0oOoO0OoOo(params: ViewGroup.MarginLayoutParams): Int

    abstract fun oOoOoOo0oO0oO0o0(value: Int): Float
}
