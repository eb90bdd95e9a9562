/*
 * Applies a road info result from the web service: it copies the maximum speed and the no-limit
 * flag into RoadInfo, records the source and calls applyMaxSpeed.
 */
package app.roadinfo;

import app.config2.RoadInfo;

import nl.talririx.fmcore.models.data.location.RoadInfoResult;

public final class RoadInfoResultHandler implements kotlin.jvm.functions.Function1<RoadInfoResult, kotlin.Unit> {
    public final RoadInfoService service;

    public RoadInfoResultHandler(RoadInfoService service) {
        this.service = service;
    }

    @Override
    public final kotlin.Unit invoke(RoadInfoResult roadInfoResult) {
        RoadInfo.speedCamCount = roadInfoResult.getMaxSpeed();
        RoadInfo.noLimit = roadInfoResult.getNoLimit();
        // The source is set before applyMaxSpeed runs, so that method sees the new source.
        this.service.maxSpeedSource = "webserviceMaxSpeed";
        this.service.applyMaxSpeed();
        return kotlin.Unit.INSTANCE;
    }
}
