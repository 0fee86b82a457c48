/*
 * On creation stores itself in the static context that AppContext and the tests read.
 */
package com.fongmi.android.tv

import android.app.Application
import android.content.Context

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
    }

    companion object {
        @JvmStatic
        lateinit var context: Context
    }
}
