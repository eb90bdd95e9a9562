package app.roadinfo

import android.location.Location
import nl.talririx.fmcore.service.roadinfo.model.Hmp

internal class HmpMatchCheck(
    private val expectedName: String,
    private val hmp: Hmp?,
    private val owner: RoadInfoService,
    private val location: Location,
) : Function0<Boolean> {
    /**
     * A null hmp gives a null roadId, which never equals the non-null name, so the result is true.
     */
    override fun invoke(): Boolean {
        // Only a matching road id needs the update check; any other road id counts as a change
        return expectedName != hmp?.roadId || owner.shouldUpdate(location, true)
    }
}
