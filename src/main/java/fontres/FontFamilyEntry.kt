package fontres

// A font family resource, as the typeface members take it.
interface FontFamilyEntry
