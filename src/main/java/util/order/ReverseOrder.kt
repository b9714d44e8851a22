/*
 * Swaps the operands, so b.compareTo(a) gives descending order; reversed() returns NaturalOrder.
 */
package util.order

internal object ReverseOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int =
        b.compareTo(a)

    override fun reversed() = NaturalOrder
}
