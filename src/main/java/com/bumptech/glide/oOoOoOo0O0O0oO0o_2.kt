package com.bumptech.glide

import android.content.Context
import android.content.res.Resources
import android.preference.PreferenceManager

import appcontext.AppContext

import java.io.File
import java.io.IOException
import java.io.InputStream

abstract class oOoOoOo0O0O0oO0o_2 {

    companion object {
        // The app's saved setting of that name, else the default.
        @JvmStatic
        @Suppress("DEPRECATION")
        fun oOoO0oOoOoOoO0oO(key: String, default: String): String {
            // A stored null also falls back to the default.
            return PreferenceManager.getDefaultSharedPreferences(AppContext.get()).getString(key, default) ?: default
        }

        /**
         * Throws NullPointerException carrying the message, only when the value is null.
         */
        @JvmStatic
        fun OoOo0oO0o0o0oOo0(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        // A new, empty temp file in the context's cache folder, or null when none can be made.
        @JvmStatic
        fun oOoOoO0Oo0oOo0oO(context: Context): File? {
            return try {
                // The name starts with ".font"; a null suffix makes Java add ".tmp".
                File.createTempFile(".font", null, context.cacheDir)
            } catch (e: IOException) {
                null
            }
        }

        // Copies the stream into the file and closes the stream.
        @JvmStatic
        fun OoOoOo0O0Oo0o0oO(file: File, inputStream: InputStream): Boolean {
            return try {
                // Both streams are closed even when the copy fails, and a failure can leave the
                // file partly written.
                inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
                true
            } catch (e: IOException) {
                false
            }
        }

        @JvmStatic
        fun oOoOoOo0oO0oO0o0(file: File, resources: Resources, id: Int): Boolean {
            val inputStream = try {
                resources.openRawResource(id)
            } catch (e: Resources.NotFoundException) {
                return false
            }
            return OoOoOo0O0Oo0o0oO(file, inputStream)
        }
    }
}
