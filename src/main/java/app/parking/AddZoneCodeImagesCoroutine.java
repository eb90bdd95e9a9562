package app.parking;

import android.graphics.drawable.Drawable;

import org.maplibre.android.maps.Style;

import yb.b0_2;

/**
 * Registers one zone-code image on the overlay's current map style under the given name.
 */
@ec.e_2(c = "nl.talririx.overlays.parking.ParkingPinOverlay$addZoneCodeImages$2$1", f = "ParkingPinOverlay.kt", l = {}, m = "invokeSuspend", v = 2)
public final class AddZoneCodeImagesCoroutine extends ec.i_2 implements nc.p {
    public final ParkingPinOverlay this$0;
    public final String $imageName;
    public final Drawable $image;

    public AddZoneCodeImagesCoroutine(ParkingPinOverlay parkingPinOverlay, String str, Drawable drawable, cc.e_2<? super AddZoneCodeImagesCoroutine> continuation) {
        super(2, (cc.e_2) continuation);
        this.this$0 = parkingPinOverlay;
        this.$imageName = str;
        this.$image = drawable;
    }

    @Override
    public final cc.e_2<b0_2> create(Object obj, cc.e_2<?> continuation) {
        ParkingPinOverlay parkingPinOverlay = this.this$0;
        String str = this.$imageName;
        Drawable drawable = this.$image;
        return (cc.e_2) new AddZoneCodeImagesCoroutine(parkingPinOverlay, str, drawable, (cc.e_2) continuation);
    }

    @Override // nc.p
    public final Object invoke(Object obj, Object obj2) {
        return ((AddZoneCodeImagesCoroutine) (Object) create((zc.e0_2) obj, (cc.e_2) obj2)).invokeSuspend(b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dc.a_2 coroutineSingletons = dc.a_2.COROUTINE_SUSPENDED;
        yb.o_2.b(obj);
        // The style can be absent, for example before the map has loaded one.
        Style style = this.this$0.getStyle();
        if (style == null) {
            // With no style the image is dropped. Nothing here retries it, so layers using this
            // name show no icon until it is added again.
            return b0_2.a;
        }
        style.addImage(this.$imageName, this.$image);
        return b0_2.a;
    }
}
