/*
 * Loads the idle day and night pin drawables for one UserPin and registers them as images in a
 * MapLibre Style. invoke takes the day and night resource IDs as boxed Integers. Each image name
 * is the pin's enum name plus "_pin_idle_day" or "_pin_idle_night".
 */
package app.alerts;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nl.talririx.fmcore.models.enums.UserPin;

import org.maplibre.android.maps.Style;

public final class PinImageLoader implements Function2 {

    public final UserPinController controller;

    public final Style style;

    public final UserPin userPin;

    public PinImageLoader(UserPinController userPinController, Style style, UserPin userPin) {
        this.controller = userPinController;
        this.style = style;
        this.userPin = userPin;
    }

    @Override
    public final Object invoke(Object dayResource, Object nightResource) {
        // Both arguments must be Integers: other types throw ClassCastException, and null throws
        // NullPointerException on unboxing.
        int intValue = ((Integer) dayResource).intValue();
        int intValue2 = ((Integer) nightResource).intValue();
        UserPinController userPinController = this.controller;
        Drawable drawable = ContextCompat.getDrawable(userPinController.appContext, intValue);
        Style style = this.style;
        UserPin userPin = this.userPin;
        // A missing day drawable is skipped silently, and loading still moves on to the night
        // drawable.
        if (drawable != null) {
            style.addImage(userPin.name() + "_pin_idle_day", drawable);
        }
        Drawable drawable2 = ContextCompat.getDrawable(userPinController.appContext, intValue2);
        // The return value reports only the night image: null when it could not be loaded, Unit
        // when it was added, whatever happened to the day image.
        if (drawable2 == null) {
            return null;
        }
        style.addImage(userPin.name() + "_pin_idle_night", drawable2);
        return Unit.INSTANCE;
    }
}
