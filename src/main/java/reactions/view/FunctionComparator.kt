/*
 * Adapts a ComparisonFunction into a java.util.Comparator by delegating each compare call to it.
 */
package reactions.view

import app.permissions.ComparisonFunction
import java.util.Comparator

class FunctionComparator(val comparison: ComparisonFunction) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        return comparison.invoke(a, b)
    }
}
