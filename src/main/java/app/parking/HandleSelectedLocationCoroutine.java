/*
 * Highlights the selected parking location on the map by rewriting two layer properties. The pin
 * symbol layer's icon size becomes a data-driven expression that enlarges any pin whose
 * zoneCodeB2CCode matches the location's B2C code. The polygon fill layer's opacity becomes an
 * expression that darkens any polygon whose zoneCode matches the location's zone code. A null
 * location, or a null code, resets the matching layer to a uniform default.
 */
package app.parking;

import nl.talririx.parking.domain.model.Parking4411Location;

import org.maplibre.android.style.expressions.Expression;
import org.maplibre.android.style.layers.FillLayer;
import org.maplibre.android.style.layers.PropertyFactory;

import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.overlays.parking.ParkingPinOverlay$handleSelectedParkingLocation$2", f = "ParkingPinOverlay.kt", l = {}, m = "invokeSuspend", v = 2)
public final class HandleSelectedLocationCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ParkingPinOverlay this$0;
    public final Parking4411Location $selectedLocation;

    public HandleSelectedLocationCoroutine(ParkingPinOverlay parkingPinOverlay, Parking4411Location parking4411Location, kotlin.coroutines.Continuation<? super HandleSelectedLocationCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = parkingPinOverlay;
        this.$selectedLocation = parking4411Location;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new HandleSelectedLocationCoroutine(this.this$0, this.$selectedLocation, (kotlin.coroutines.Continuation) continuation);
    }

    @Override // nc.p
    public final Object invoke(Object obj, Object obj2) {
        return ((HandleSelectedLocationCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The fill layer is held in a kotlin.Lazy, so this call may be the one that creates it.
        kotlin.Lazy lazyValue = this.this$0.polygonFillLayer;
        Parking4411Location selectedLocation = this.$selectedLocation;
        String b2cCode = null;
        if (selectedLocation != null) {
            b2cCode = selectedLocation.getB2c_code();
        }
        // For example, with B2C code X, a pin whose zoneCodeB2CCode equals X is drawn at size 1.1
        // and every other pin at 1.0; with no code, all pins are drawn at 1.0.
        this.this$0.pinSymbolLayer.getValue().setProperties(PropertyFactory.iconSize(b2cCode != null ? Expression.switchCase(Expression.eq(Expression.get("zoneCodeB2CCode"), Expression.literal(b2cCode)), Expression.literal(Float.valueOf(1.1f)), Expression.literal(Float.valueOf(1.0f))) : Expression.literal(Float.valueOf(1.0f))));
        String zone_code = null;
        if (selectedLocation != null) {
            zone_code = selectedLocation.getZone_code();
        }
        // The zone highlight is independent of the pin highlight: a location with a B2C code but
        // no zone code still enlarges its pin, while the fill resets.
        if (zone_code != null) {
            FillLayer fillLayer = (FillLayer) lazyValue.getValue();
            // The matching polygon gets opacity 0.4 and all others get 0.2, which is the base
            // opacity the fill layer is created with.
            fillLayer.setProperties(PropertyFactory.fillOpacity(Expression.switchCase(Expression.eq(Expression.get("zoneCode"), Expression.literal(zone_code)), Expression.literal(Float.valueOf(0.4f)), Expression.literal(Float.valueOf(0.2f)))));
        } else {
            ((FillLayer) lazyValue.getValue()).setProperties(PropertyFactory.fillOpacity(Float.valueOf(0.2f)));
        }
        return Unit.INSTANCE;
    }
}
