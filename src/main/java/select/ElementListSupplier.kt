package select

import java.util.function.Supplier

class ElementListSupplier(variant: Int) : Supplier<ElementList> {
    override fun get() = ElementList()
}
