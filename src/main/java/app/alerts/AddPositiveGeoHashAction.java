/*
 * Suspend lambda that puts one geohash into the overlay's firstHashes collection and then redraws
 * the hash overlays. invoke takes the scope and continuation from the coroutine machinery, makes a
 * new instance through create and calls invokeSuspend on it. That body completes without
 * suspending and returns Unit. It mirrors the negative-hash action except for the collection it
 * writes to.
 */
package app.alerts;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import nl.talririx.fmcore.data.model.geohash.GeoHash;

@DebugMetadata(c = "nl.talririx.fmcore.overlays.GeoHashTestOverlay$addPositiveGeoHash$2", f = "GeoHashTestOverlay.kt", l = {}, m = "invokeSuspend", v = 2)
public final class AddPositiveGeoHashAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final GeoHashTestOverlay overlay;
    public final GeoHash hash;

    public AddPositiveGeoHashAction(GeoHashTestOverlay overlay, GeoHash hash, Continuation<? super AddPositiveGeoHashAction> $completion) {
        super(2, (Continuation) $completion);
        this.overlay = overlay;
        this.hash = hash;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies overlay and hash into a new instance tied to the given completion, so concurrent
        // runs do not share continuation state.
        return (Continuation<Unit>) (Continuation) new AddPositiveGeoHashAction(overlay, hash, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AddPositiveGeoHashAction) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed $result is rethrown here, which leaves firstHashes unchanged.
        ResultKt.throwOnFailure($result);
        overlay.firstHashes.add(hash);
        // The refresh runs after the add so the new hash is drawn in the same pass.
        GeoHashTestOverlay.refreshHashOverlays(overlay);
        return Unit.INSTANCE;
    }
}
