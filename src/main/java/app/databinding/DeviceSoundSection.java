/*
 * Holds the views of a scroll-view screen with two text inputs, a title and a continue button, and
 * returns the root from getRoot. The constructor fills every field from its arguments. The fields
 * anchor, content and padded are not separate views but the same objects as nsViivInfo and
 * container, so a change made through one name shows through the other.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.nightmode.NightmodeEditText;
import nl.talririx.views.nightmode.NightmodeScrollView;

/**
 * The views of the trip-logging vehicle information screen (fragment_trip_logging_vehicle_information):
 * make and type inputs in a scroll view, and the continue button.
 */
public final class DeviceSoundSection implements ViewBinding {
    /**
     * The root is a scroll view in its own right, passed as a separate argument from nsViivInfo;
     * nothing here ties the two together.
     */
    @NonNull public final NightmodeScrollView rootView;
    @NonNull public final MultiButton mbVivContinue;
    @NonNull public final NightmodeScrollView nsViivInfo;
    @NonNull public final NightmodeConstraintLayout container;
    @NonNull public final View brandContainer;
    @NonNull public final NightmodeEditText edtBrand;
    @NonNull public final View typeContainer;
    @NonNull public final NightmodeEditText edtType;
    @NonNull public final NightmodeTextView tvVivTitle;
    /** The insets check's names: the scroll view (anchor) and the content it scrolls, which gets the padding. */
    @NonNull public final NightmodeScrollView anchor;
    @NonNull public final NightmodeConstraintLayout content;
    /**
     * This is the same object as content and container, so code that pads it pads the container.
     */
    @NonNull public final NightmodeConstraintLayout padded;

    public DeviceSoundSection(@NonNull NightmodeScrollView rootView, @NonNull MultiButton mbVivContinue,
            @NonNull NightmodeScrollView nsViivInfo, @NonNull NightmodeConstraintLayout container,
            @NonNull View brandContainer, @NonNull NightmodeEditText edtBrand, @NonNull View typeContainer,
            @NonNull NightmodeEditText edtType, @NonNull NightmodeTextView tvVivTitle) {
        this.rootView = rootView;
        this.mbVivContinue = mbVivContinue;
        this.nsViivInfo = nsViivInfo;
        this.container = container;
        // The aliases are set from the constructor arguments rather than looked up, so they always
        // point at the same views as nsViivInfo and container.
        this.anchor = nsViivInfo;
        this.content = container;
        this.padded = container;
        this.brandContainer = brandContainer;
        this.edtBrand = edtBrand;
        this.typeContainer = typeContainer;
        this.edtType = edtType;
        this.tvVivTitle = tvVivTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
