/*
 * Static wrappers for app-op and system-service calls; getSystemService throws when the service is
 * null instead of returning null.
 */
package appops

import android.app.AppOpsManager
import android.content.Context

object AppOpsApi23 {
    @JvmStatic
    fun permissionToOp(permission: String): String? = AppOpsManager.permissionToOp(permission)

    @JvmStatic
    fun <T> getSystemService(context: Context, serviceClass: Class<T>): T = context.getSystemService(serviceClass)!!

    @JvmStatic
    fun noteProxyOpNoThrow(manager: AppOpsManager, op: String, packageName: String): Int =
        manager.noteProxyOpNoThrow(op, packageName)
}
