package select

import nodes.HtmlElement

// Decides which elements under a root are selected; a caller hands one in.
abstract class ElementMatcher {
    /**
     * Does nothing unless a subclass overrides it.
     */
    open fun reset() {}

    abstract fun matches(root: HtmlElement, element: HtmlElement): Boolean
}
