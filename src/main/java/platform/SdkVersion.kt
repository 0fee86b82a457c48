package platform

import android.os.Build

object SdkVersion {
    // The Android SDK level when running on Android, else null.
    @JvmField
    val value: Int? = try {
        // Off Android, as on a plain JVM, Build fails to link and the value is null.
        Build.VERSION.SDK_INT
    } catch (e: LinkageError) {
        null
    }
}
