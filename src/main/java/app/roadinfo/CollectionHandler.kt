/*
 * Reapplies the owner's max speed for any collection, whatever it contains.
 */
package app.roadinfo

internal class CollectionHandler(
    private val owner: RoadInfoService,
) : (Collection<*>) -> Unit {
    override fun invoke(p1: Collection<*>) {
        (owner).applyMaxSpeed()
    }
}
