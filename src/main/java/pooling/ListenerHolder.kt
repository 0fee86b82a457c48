/*
 * A mutable list of listeners, found as a view tag in the tests.
 */
package pooling

class ListenerHolder {
    val listeners: MutableList<Any?> = ArrayList()
}
