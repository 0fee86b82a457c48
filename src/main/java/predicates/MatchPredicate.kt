/*
 * Adapts an ElementMatcher to a java.util.function.Predicate, fixing the root so each test call
 * checks one element.
 */
package predicates

import java.util.function.Predicate
import nodes.HtmlElement
import select.ElementMatcher

class MatchPredicate(private val matcher: ElementMatcher, private val root: HtmlElement) : Predicate<HtmlElement> {
    override fun test(element: HtmlElement) = matcher.matches(root, element)
}
