package app.cits2;

import nl.talririx.fmcore.models.eventbuses.cits.ExpressLaneBus;

/**
 * Posts whether at least one express lane is currently open.
 */
public final class ExpressLaneOpenPoster implements Runnable {

    public final CitsBaseEventManager owner;

    public ExpressLaneOpenPoster(CitsBaseEventManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Posts true while any express lane id is active. An empty set posts false.
        ExpressLaneBus.busExpressLaneOpen().post(!owner.activeExpressLaneIds.isEmpty());
    }
}
