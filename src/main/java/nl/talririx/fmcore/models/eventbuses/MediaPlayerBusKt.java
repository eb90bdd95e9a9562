/*
 * Shares one bus of MediaPlayerAction commands, built on the first getBusMediaPlayer call by a
 * Lazy around MediaPlayerBusInitializer. createMediaPlayerBus returns a separate bus on each call.
 */
package nl.talririx.fmcore.models.eventbuses;

import bledevices.ui.MediaPlayerBusInitializer;

import app.eventbus.EventBus;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MediaPlayerBusKt {

    private static final Lazy busMediaPlayerLazy = LazyKt.lazy(new MediaPlayerBusInitializer(1));

    public static EventBus createMediaPlayerBus() {
        return busMediaPlayerFactory();
    }

    private static EventBus busMediaPlayerFactory() {
        return new EventBus<>("MediaPlayerAction", 1);
    }

    public static final EventBus<MediaPlayerAction> getBusMediaPlayer() {
        return (EventBus)busMediaPlayerLazy.getValue();
    }
}
