/*
 * Orders comparables in reverse natural order by swapping operands; reversing gives
 * AscendingComparator.
 */
package app.geo

object DescendingComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any>> = AscendingComparator
}
