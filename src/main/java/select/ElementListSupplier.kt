/*
 * Supplies a fresh, empty element list on every get call.
 */
package select

import java.util.function.Supplier

class ElementListSupplier : Supplier<ElementList> {
    override fun get() = ElementList()
}
