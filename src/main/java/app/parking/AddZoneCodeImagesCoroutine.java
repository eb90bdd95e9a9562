/*
 * Registers one named drawable on the overlay's current map style, as a suspend block that takes a
 * coroutine scope. invoke builds a fresh instance through create, carrying over the overlay, image
 * name and drawable, then runs invokeSuspend with Unit as the first result. The block never
 * suspends, so all of its work finishes within that one call.
 */
package app.parking;

import android.graphics.drawable.Drawable;

import org.maplibre.android.maps.Style;

import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.overlays.parking.ParkingPinOverlay$addZoneCodeImages$2$1", f = "ParkingPinOverlay.kt", l = {}, m = "invokeSuspend", v = 2)
public final class AddZoneCodeImagesCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ParkingPinOverlay this$0;
    public final String $imageName;
    public final Drawable $image;

    public AddZoneCodeImagesCoroutine(ParkingPinOverlay parkingPinOverlay, String str, Drawable drawable, kotlin.coroutines.Continuation<? super AddZoneCodeImagesCoroutine> continuation) {
        // The arity of 2 matches invoke's two arguments: the coroutine scope and the continuation.
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = parkingPinOverlay;
        this.$imageName = str;
        this.$image = drawable;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        ParkingPinOverlay parkingPinOverlay = this.this$0;
        String str = this.$imageName;
        Drawable drawable = this.$image;
        return (kotlin.coroutines.Continuation) new AddZoneCodeImagesCoroutine(parkingPinOverlay, str, drawable, (kotlin.coroutines.Continuation) continuation);
    }

    @Override // nc.p
    public final Object invoke(Object obj, Object obj2) {
        return ((AddZoneCodeImagesCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the block is resumed with a failure result, it rethrows here before touching the
        // style.
        kotlin.ResultKt.throwOnFailure(obj);
        Style style = this.this$0.getStyle();
        // With no style loaded, the image is not registered, and the block still completes
        // normally with Unit.
        if (style == null) {
            return Unit.INSTANCE;
        }
        // Symbol layers whose icon name resolves to this image name will draw this drawable.
        style.addImage(this.$imageName, this.$image);
        return Unit.INSTANCE;
    }
}
