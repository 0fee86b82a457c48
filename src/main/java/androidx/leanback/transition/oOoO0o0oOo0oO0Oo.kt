package androidx.leanback.transition

import android.util.Property
import android.view.View

// A slide's value and property for a view.
abstract class oOoO0o0oOo0oO0Oo {
    /**
     * The view's current value of the slid property, such as translationY.
     */
    abstract fun oOo0oOo0Oo0oO0Oo(view: View): Float

    abstract fun oOoOoOo0oOo0o0oO(): Property<*, *>
}
