/*
 * Switches a LinearLayout's background between day and night values: a drawable pair when both
 * drawables are set, otherwise a color pair. Values are read from styled attributes in the
 * constructor and applied at once from ReportCache.isReported, then re-applied from the
 * NightmodeBus night-mode bus for as long as the view stays attached.
 */
package nl.talririx.fmcore.views.nightmode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.resources.StyleableAttrs;

import app.config2.ReportCache;

import app.eventbus.EventBusLifecycleOwner;
import app.eventbus.SubscriptionManager;

import nl.talririx.fmcore.models.eventbuses.NightmodeBus;

public class NightmodeLinearLayout extends LinearLayout {
    public static final int DEFAULT_VALUE = 0;

    public final SubscriptionManager busSubscriptions = new SubscriptionManager();

    /**
     * getColor defaults to 0 when an attribute is missing, which setBackgroundColor draws as
     * transparent.
     */
    public Integer dayColor = DEFAULT_VALUE,
        nightColor = DEFAULT_VALUE;

    public Drawable dayBackground = null,
        nightBackground = null;

    @SuppressWarnings("unused")
    public NightmodeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        Resources.Theme theme = context.getTheme();
        @SuppressLint("Recycle") TypedArray typedArray = theme.obtainStyledAttributes(attrs, StyleableAttrs.NIGHTMODE_LINEAR_LAYOUT_ATTRS, 0, 0);
        try {
            dayColor = typedArray.getColor(0, 0);
            nightColor = typedArray.getColor(2, 0);

            dayBackground = typedArray.getDrawable(1);
            nightBackground = typedArray.getDrawable(3);
        } finally {
            typedArray.recycle();
        }

        applyNightMode(ReportCache.isReported);
    }

    /**
     * Drawables take precedence over colors. The null branch is reached only if a caller has
     * assigned null to a color field, since the constructor stores unboxed ints. With no
     * attributes at all, both colors are 0, so the background stays transparent in either mode.
     */
    public final void applyNightMode(boolean isNightMode) {
        if (dayBackground != null && nightBackground != null)
            setBackground(isNightMode ? nightBackground : dayBackground);
        else
            if (dayColor == null || nightColor == null)
                setBackgroundColor(Color.TRANSPARENT);
            else
                setBackgroundColor(isNightMode ? nightColor : dayColor);

        invalidate();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!isInEditMode()) {
            EventBusLifecycleOwner subscription = NightmodeBus.getBusNightmodeActive().subscribe(this::applyNightMode);
            busSubscriptions.add(subscription);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Drops the bus subscription so a detached layout no longer reacts to mode changes.
        busSubscriptions.clear();
    }
}
