package androidx.emoji2.text

import android.content.pm.PackageManager
import android.content.pm.Signature
import signing.SignatureHelper

// The signature helper for API 28+, reading the signing info's APK content signers.
class oOo0oOo0Oo0oO0Oo_2 : SignatureHelper() {
    /**
     * Only the current APK content signers are returned, not the rotation history; throws when the
     * package info carries no signing info.
     */
    override fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature> =
        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo!!.apkContentsSigners
}
