/*
 * Returns Unit for kind 0. Every other kind returns the result of createMediaPlayerBus, which is
 * called afresh on each invoke.
 */
package bledevices.ui;

import nl.talririx.fmcore.models.eventbuses.MediaPlayerBusKt;

public final class MediaPlayerBusInitializer implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public MediaPlayerBusInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return kotlin.Unit.INSTANCE;
        }
        return MediaPlayerBusKt.createMediaPlayerBus();
    }
}
