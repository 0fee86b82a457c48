/*
 * Checks four groups of helpers under Robolectric by setting up shadow state and asserting the
 * results. The permission check should give -1 before a grant, 0 after it, and -2 once the
 * matching app op is ignored. Setting an equal StyleSpan twice over one range must leave one span.
 * An emoji config is built only from a font provider flagged as a system app. The view helpers
 * must put a ListenerHolder and a saved-state owner into view tags.
 */
package com.bumptech.glide

import android.Manifest
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Process
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.bumptech.glide.oOoOoOo0oOo0o0oO_2.Companion as H
import com.chiyue.zhen6.R
import com.fongmi.android.tv.App
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import pooling.ListenerHolder
import savedstate.StateRegistryOwner

// Permission with app ops, spans, emoji font config, view helpers.
@RunWith(RobolectricTestRunner::class)
class AndroidHelpersTest {
    /**
     * Set by App.onCreate, which Robolectric runs before each test.
     */
    private val context = App.context

    @Test
    fun permissionWithAppOps() {
        val permission = Manifest.permission.ACCESS_FINE_LOCATION
        // Nothing is granted yet, so the result is -1.
        assertEquals(-1, H.oOoOoO0oOo0oO0O0(context, permission))
        shadowOf(context as App).grantPermissions(permission)
        // A grant through the package shadow turns the result into 0.
        assertEquals(0, H.oOoOoO0oOo0oO0O0(context, permission))
        val appOps = shadowOf(context.getSystemService(AppOpsManager::class.java))
        // With the fine-location op set to ignored for this uid and package, the granted
        // permission now reports -2.
        appOps.setMode(AppOpsManager.OPSTR_FINE_LOCATION, Process.myUid(), context.packageName, AppOpsManager.MODE_IGNORED)
        assertEquals(-2, H.oOoOoO0oOo0oO0O0(context, permission))
    }

    @Test
    fun spanIsSetOncePerRange() {
        val text = SpannableStringBuilder("hello")
        H.oOoOoOo0O0O0oO0o(text, StyleSpan(1), 0, 2)
        // Same style and same range again: the count stays at one, so no duplicate is stacked.
        H.oOoOoOo0O0O0oO0o(text, StyleSpan(1), 0, 2)
        assertEquals(1, text.getSpans(0, 5, StyleSpan::class.java).size)
        // The range 1 to 3 overlaps but differs, so a second span is added.
        H.oOoOoOo0O0O0oO0o(text, StyleSpan(1), 1, 3)
        assertEquals(2, text.getSpans(0, 5, StyleSpan::class.java).size)
    }

    /**
     * Installs a package signed with one certificate and registers its provider as a resolver for
     * the emoji-font intent; flags becomes its ApplicationInfo flags, for example FLAG_SYSTEM.
     */
    private fun addProvider(packageName: String, flags: Int) {
        val packageManager = shadowOf(context.packageManager)
        // The hex string yields certificate bytes 1 and 2, which the query check expects.
        val signature = Signature("0102")
        packageManager.installPackage(PackageInfo().apply {
            this.packageName = packageName
            // Shadow.newInstanceOf builds the SigningInfo so that its shadow can set the signers.
            signingInfo = Shadow.newInstanceOf(SigningInfo::class.java)
            shadowOf(signingInfo).setSignatures(arrayOf(signature))
        })
        val provider = ProviderInfo().apply {
            // The authority is the package name plus .fonts, which the query assertions expect.
            authority = "$packageName.fonts"
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply { this.flags = flags }
        }
        // Each call adds another resolver for the same intent, so later lookups see every provider
        // added so far.
        packageManager.addResolveInfoForIntent(Intent("androidx.content.action.LOAD_EMOJI_FONT"), ResolveInfo().apply { providerInfo = provider })
    }

    @Test
    fun emojiConfigFromASystemProvider() {
        // No provider is registered yet, so there is no config.
        assertNull(H.oOoOoOoOoO0oOo0o(context))
        addProvider("com.example.user", 0)
        // A provider from an app without FLAG_SYSTEM is skipped.
        assertNull(H.oOoOoOoOoO0oOo0o(context))
        addProvider("com.example.fonts", ApplicationInfo.FLAG_SYSTEM)
        // Once a system provider exists, the loader's query names that provider and package, the
        // fixed emojicompat query, and the package's one certificate.
        val query = H.oOoOoOoOoO0oOo0o(context)!!.loader.query
        assertEquals("com.example.fonts.fonts", query.authority)
        assertEquals("com.example.fonts", query.packageName)
        assertEquals("emojicompat-emoji-font", query.query)
        assertArrayEquals(byteArrayOf(1, 2), query.certificates.single().single())
    }

    @Test
    fun viewHelpers() {
        val root = FrameLayout(context).apply { addView(View(context)) }
        // The first call tags the child with a ListenerHolder under R.id.id02a7.
        H.OoOoOo0O0Oo0o0oO(root)
        val holder = root.getChildAt(0).getTag(R.id.id02a7) as ListenerHolder
        // A second call keeps the existing holder instead of replacing it.
        H.OoOoOo0O0Oo0o0oO(root)
        assertSame(holder, root.getChildAt(0).getTag(R.id.id02a7))
        // The root view carries a holder too.
        assertTrue(root.getTag(R.id.id02a7) is ListenerHolder)
        val owner = object : StateRegistryOwner {}
        // Stores the owner as the root's saved-state registry owner tag.
        H.oOoO0OoOoOoOo0o0(root, owner)
        assertSame(owner, root.getTag(com.p2p.R.id.view_tree_saved_state_registry_owner))
        val edit = EditText(context)
        // A default EditText gives true.
        assertTrue(H.oOoOo0oOo0OoO0Oo(edit))
        edit.inputType = 0
        // With inputType 0 the same check gives false.
        assertFalse(H.oOoOo0oOo0OoO0Oo(edit))
    }
}
