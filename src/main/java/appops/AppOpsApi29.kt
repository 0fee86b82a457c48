/*
 * Static wrappers for the app-ops manager, its per-uid mode check and the context's op package
 * name; getSystemService throws rather than returning null.
 */
package appops

import android.app.AppOpsManager
import android.content.Context

object AppOpsApi29 {
    @JvmStatic
    fun getSystemService(context: Context): AppOpsManager = context.getSystemService(AppOpsManager::class.java)!!

    @JvmStatic
    fun checkOpNoThrow(manager: AppOpsManager, op: String, uid: Int, packageName: String): Int =
        manager.checkOpNoThrow(op, uid, packageName)

    @JvmStatic
    fun getOpPackageName(context: Context): String = context.opPackageName
}
