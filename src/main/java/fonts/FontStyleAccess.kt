package fonts

class FontStyleAccess(variant: Int)
