package androidx.emoji2.text

// The emoji config that holds its font loader.
class OoOoOo0O0Oo0o0oO_2(val loader: oOoOoOo0oO0oO0o0_2)
