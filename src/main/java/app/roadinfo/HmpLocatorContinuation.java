package app.roadinfo;

@ec.e_2(c = "nl.talririx.fmcore.service.roadinfo.RoadInfoService", f = "RoadInfoService.kt", l = {697, 160}, m = "getHmpLocator", v = 2)
public final class HmpLocatorContinuation extends ec.c_2 {
    // The mutex and index are stored here so they survive suspension and resumption.
    public int index;
    public id.a_2 mutex;
    public final RoadInfoService roadInfoService;
    public int label;
    public Object result;

    public HmpLocatorContinuation(RoadInfoService roadInfoService, ec.c_2 continuation) {
        super(continuation);
        this.roadInfoService = roadInfoService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this as a resumption of getHmpLocator.
        this.label |= Integer.MIN_VALUE;
        return RoadInfoService.getHmpLocator(this.roadInfoService, this);
    }
}
