/*
 * Serves two no-argument cases chosen by the case number fixed at construction. Case 0 returns
 * CoreTextFieldSemanticsModifierNode's result for the captured node. Any other number treats the
 * target as a MapFragment. If its feature provider is enabled and it has a context, it converts
 * the Blankenburg pin locations into map coordinates, wraps them in an overlay and launches the
 * overlay's loading on the IO dispatcher.
 */
package androidx.compose.foundation.text.input.internal;

import android.content.Context;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

import app.alerts.NorsavexMapOverlay;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import kotlin.jvm.functions.Function0;

import nl.talririx.fmcore.data.model.tol.Blankenburg;
import nl.talririx.fmcore.data.model.tol.NorsavexGeoLocation;

import org.maplibre.android.geometry.LatLng;

import map.MapFragment;
import map.MapFragment.NorsavexOverlayLoader;

import app.core.coroutines.CoroutineScopeKt;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.Dispatchers;

/**
 * Returns the norsavex overlay it starts loading, or null when nothing is built.
 */
public final class PinLocationsProvider implements Function0 {
    public final int caseId;
    public final Object this$0;

    public PinLocationsProvider(Object obj, int i) {
        this.caseId = i;
        this.this$0 = obj;
    }

    @Override // nc.a_2
    public final Object invoke() {
        int i = this.caseId;
        Object obj2 = this.this$0;
        switch (i) {
            case 0:
                return CoreTextFieldSemanticsModifierNode.k((CoreTextFieldSemanticsModifierNode) obj2);
            default:
                List<Pair<String, Integer>> tag_none = MapFragment.TAG_NONE;
                NorsavexMapOverlay norsavexMapOverlay = null;
                // A disabled feature provider or a fragment with no context skips all of the work
                // below.
                if (((MapFragment) obj2).getFeatureProvider().isEnabled()) {
                    Context context = ((MapFragment) obj2).getContext();
                    if (context != null) {
                        Iterable<NorsavexGeoLocation> pinLocations = Blankenburg.INSTANCE.getPinLocations();
                        // The list is presized to the source's size when the source is a
                        // collection, and to 10 otherwise. Pins keep their order, each turned into
                        // a LatLng of latitude then longitude.
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(pinLocations, 10));
                        Iterator it = pinLocations.iterator();
                        while (it.hasNext()) {
                            NorsavexGeoLocation norsavexGeoLocation = (NorsavexGeoLocation) it.next();
                            arrayList.add(new LatLng(norsavexGeoLocation.getLatitude(), norsavexGeoLocation.getLongitude()));
                        }
                        norsavexMapOverlay = new NorsavexMapOverlay(context, arrayList);
                        // The context is cast to FragmentContextWrapper, so a fragment whose
                        // context has another type fails here.
                        NorsavexOverlayLoader norsavexOverlayLoader = new NorsavexOverlayLoader(norsavexMapOverlay, (FragmentContextWrapper) context, null);
                        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                        // Loading runs asynchronously, so the overlay is returned before it has
                        // finished loading.
                        CoroutineScopeKt.launchInScope(Dispatchers.getIO(), norsavexOverlayLoader);
                    }
                }
                return norsavexMapOverlay;
        }
    }
}
