/*
 * Alias for jsoup's Elements, the list type that selections return.
 */
package select

typealias ElementList = org.jsoup.select.Elements
