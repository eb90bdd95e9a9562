/*
 * Stores the express-lane flag first, so the max speed reapplied afterwards sees it.
 */
package app.roadinfo

internal class FlagHandler(
    private val owner: RoadInfoService,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        owner.expressLaneActive = p1
        owner.applyMaxSpeed()
    }
}
