/*
 * Coroutine body that copies the overlay's current pinFeatureCollection into the map's GeoJSON
 * source named by sourceId. Each launch builds a fresh copy through create, bound to the same
 * MatrixSignsOverlay, and runs invokeSuspend, which never suspends. It finishes with Unit when the
 * data was set and with null when nothing was updated.
 */
package app.overlay2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import org.maplibre.android.maps.Style;
import org.maplibre.android.style.sources.GeoJsonSource;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

/* compiled from: MatrixSignsOverlay.kt */
@DebugMetadata(c = "nl.talririx.overlays.MatrixSignsOverlay$updateMapSources$2", f = "MatrixSignsOverlay.kt", l = {}, m = "invokeSuspend", v = 2)
public final class MatrixSignsSourceUpdate extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MatrixSignsOverlay owner;

    public MatrixSignsSourceUpdate(MatrixSignsOverlay owner, Continuation<? super MatrixSignsSourceUpdate> continuation) {
        super(2, (Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MatrixSignsSourceUpdate(this.owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((MatrixSignsSourceUpdate) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MatrixSignsOverlay matrixSignsOverlay = this.owner;
        // getLoadedStyle may be null before a style is loaded. In that case nothing is written and
        // the body returns null.
        Style loadedStyle = matrixSignsOverlay.getLoadedStyle();
        if (loadedStyle != null) {
            String sourceId = matrixSignsOverlay.sourceId;
            // getSourceAs gives null when the style holds no source under sourceId, which also
            // skips the update and yields null.
            GeoJsonSource geoJsonSource = (GeoJsonSource) loadedStyle.getSourceAs(sourceId);
            if (geoJsonSource != null) {
                // setGeoJson replaces the whole source content with the collection, so pins no
                // longer in it disappear from the map as well.
                geoJsonSource.setGeoJson(matrixSignsOverlay.pinFeatureCollection);
                return Unit.INSTANCE;
            }
        }
        return null;
    }
}
