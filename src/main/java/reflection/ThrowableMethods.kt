/*
 * Looks up Throwable.addSuppressed by reflection once, or gives null where the runtime lacks it.
 */
package reflection

import java.lang.reflect.Method

object ThrowableMethods {
    @JvmField
    val addSuppressed: Method? = try {
        Throwable::class.java.getMethod("addSuppressed", Throwable::class.java)
    } catch (e: NoSuchMethodException) {
        null
    }
}
