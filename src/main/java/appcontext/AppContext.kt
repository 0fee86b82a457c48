/*
 * Hands out the Context that App stores, and throws if read before App.onCreate.
 */
package appcontext

import android.content.Context
import com.fongmi.android.tv.App

object AppContext {
    @JvmStatic
    fun get(): Context = App.context
}
