package nl.talririx.route_guidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import nl.talririx.route_guidance.interfaces.DalleZaListener;
import nl.talririx.route_guidance.models.data.ETA;
import nl.talririx.route_guidance.models.data.Part;
import nl.talririx.route_guidance.models.data.Route;
import nl.talririx.route_guidance.models.data.WebSocketEvent;
import nl.talririx.route_guidance.models.data.events.InvalidLocationEvent;
import nl.talririx.route_guidance.models.data.events.RerouteTriggerEvent;
import nl.talririx.route_guidance.models.enums.EventTypes;
import nl.talririx.route_guidance.models.enums.Modes;
import nl.talririx.route_guidance.models.enums.WebSocketBaseURL;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.routeguidance.GuidanceServer;

/** A guidance session runs CONNECT, INIT and START with the server, and its ETA reaches the listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DalleZaTest {

    @After
    public void tearDown() {
        DalleZa.Companion.getInstance().stop();
        GuidanceServer.get().reset();
    }

    @Test
    public void startedRouteReportsTheServersEta() throws Exception {
        GuidanceServer.start(WebSocketBaseURL.STAGING.getUrl());
        CountDownLatch etaReceived = new CountDownLatch(1);
        AtomicReference<ETA> eta = new AtomicReference<>();
        DalleZaListener listener = new DalleZaListener() {
            @Override public void onETAChanged(ETA value) {
                eta.set(value);
                etaReceived.countDown();
            }
            @Override public void onInvalidLocation(InvalidLocationEvent event) { }
            @Override public void onNotificationReceived(String event, EventTypes type) { }
            @Override public void onRerouteTrigger(RerouteTriggerEvent event) { }
            @Override public void onWebSocketStatusChanged(WebSocketEvent event) { }
        };
        ArrayList<Part> parts = new ArrayList<>();
        // 25 km at the server's 50 km/h: half an hour.
        parts.add(new Part("LINESTRING (4.89 52.37, 5.12 52.09)", Modes.CAR, null, 25_000f, null, null, null, null));
        Route route = new Route("trace-1", 0, parts);

        DalleZa dalleZa = DalleZa.Companion.getInstance();
        dalleZa.setBaseUrl(WebSocketBaseURL.STAGING);
        dalleZa.initialize(route, "api-key", "vehicle-1", listener, new ArrayList<>(java.util.List.of(EventTypes.ETA_EVENT)));

        assertTrue("no ETA from the guidance server", etaReceived.await(10, TimeUnit.SECONDS));
        assertNotNull(eta.get().getRealEta());
        assertEquals(Long.valueOf(30 * 60 * 1000L), eta.get().getRealTtMs());
    }
}
