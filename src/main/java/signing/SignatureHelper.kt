package signing

import android.content.pm.PackageManager
import android.content.pm.Signature

/**
 * The subclass for API 28+ overrides this. Here signatures!! throws when the package info carries
 * none.
 */
open class SignatureHelper {
    // The package's signatures; throws NameNotFoundException for an unknown package.
    @Suppress("DEPRECATION")
    open fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature> =
        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures!!
}
