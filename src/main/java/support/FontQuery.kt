package support

// A font provider query.
class FontQuery(val authority: String, val packageName: String, val query: String, val certificates: List<List<ByteArray>>)
