/*
 * Compares values with their own compareTo, and reversed() returns the ReverseOrder singleton.
 */
package util.order

internal object NaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int =
        a.compareTo(b)

    override fun reversed() = ReverseOrder
}
