/*
 * Short aliases for jsoup's Element and NodeIterator, used across packages.
 */
package nodes

typealias HtmlElement = org.jsoup.nodes.Element

typealias TypedNodeIterator<T> = org.jsoup.nodes.NodeIterator<T>
