package androidx.emoji2.text

import android.content.Context
import support.FontQuery

// Loads the emoji font that the query names.
class oOoOoOo0oO0oO0o0_2(val context: Context, val query: FontQuery)
