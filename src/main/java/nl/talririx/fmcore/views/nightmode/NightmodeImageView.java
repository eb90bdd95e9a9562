/*
 * Swaps an image view between day and night variants of its image drawable, bitmap, background and
 * color-filter tint. Variants come from styled attributes in the two-argument constructor or from
 * the drawable setters, and each of these immediately re-applies the mode held in
 * ReportCache.isReported. While attached to a window outside edit mode, applyNightMode is
 * subscribed to the NightmodeBus night-mode bus, and that subscription is cleared on detach.
 */
package nl.talririx.fmcore.views.nightmode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;

import app.config2.ReportCache;

import app.eventbus.EventBusLifecycleOwner;
import app.eventbus.SubscriptionManager;

import app.nightmode.NightmodeTouchListener;

import app.resources.StyleableAttrs;

import nl.talririx.fmcore.models.eventbuses.NightmodeBus;

public class NightmodeImageView extends AppCompatImageView {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Read from attribute index 3; when it is true, the constructor installs a
     * NightmodeTouchListener on this view.
     */
    public boolean touchToggleEnabled;

    public final SubscriptionManager busSubscriptions = new SubscriptionManager();

    public Drawable dayDrawable = null,
        nightDrawable = null;

    public Bitmap dayBitmap = null,
        nightBitmap = null;

    public Drawable dayBackground = null,
        nightBackground = null;

    /**
     * Zero marks a tint as unset, so a tint of 0 can never be applied: with day 0xFF000000 and
     * night 0, applyNightMode skips setColorFilter entirely.
     */
    public Integer dayTint = DEFAULT_VALUE,
        nightTint = DEFAULT_VALUE;

    @SuppressWarnings("unused")
    public NightmodeImageView(Context context) {
        super(context);

        if (touchToggleEnabled)
            setOnTouchListener(new NightmodeTouchListener(this));
    }

    @SuppressWarnings("unused")
    public NightmodeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Read attrs
        Resources.Theme theme = context.getTheme();
        // No default style attribute or resource is given, so only the XML attrs and theme supply
        // values; the indices below are positions in NIGHTMODE_IMAGE_VIEW_ATTRS.
        @SuppressLint("Recycle") TypedArray typedArray = theme.obtainStyledAttributes(attrs, StyleableAttrs.NIGHTMODE_IMAGE_VIEW_ATTRS, 0, 0);

        try {
            dayDrawable = typedArray.getDrawable(1);
            nightDrawable = typedArray.getDrawable(5);

            dayBackground = typedArray.getDrawable(0);
            nightBackground = typedArray.getDrawable(4);

            dayTint = typedArray.getInteger(2, 0);
            nightTint = typedArray.getInteger(6, 0);

            touchToggleEnabled = typedArray.getBoolean(3, false);
        } finally {
            // Recycling in finally returns the TypedArray even if one of the reads throws.
            typedArray.recycle();
        }

        // Applies the current mode at once so the first draw already shows the right variant.
        applyNightMode(ReportCache.isReported);

        if (touchToggleEnabled)
            setOnTouchListener(new NightmodeTouchListener(this));
    }

    @SuppressWarnings("unused")
    public final void setDayDrawable(@DrawableRes int dayDrawableRes) {
        dayDrawable = AppCompatResources.getDrawable(getContext(), dayDrawableRes);
        applyNightMode(ReportCache.isReported);
    }

    @SuppressWarnings("unused")
    public final void setNightDrawable(@DrawableRes int nightDrawableRes) {
        nightDrawable = AppCompatResources.getDrawable(getContext(), nightDrawableRes);
        applyNightMode(ReportCache.isReported);
    }

    /**
     * Each pair is applied only when both of its variants are set; a half-set pair leaves the
     * view's current value alone. If both the drawable and bitmap pairs are set, the bitmap is
     * applied second and replaces the drawable.
     */
    public final void applyNightMode(boolean isNightMode) {
        if (dayDrawable != null && nightDrawable != null)
            setImageDrawable(isNightMode ? nightDrawable : dayDrawable);
        if (dayBitmap != null && nightBitmap != null)
            setImageBitmap(isNightMode ? nightBitmap : dayBitmap);

        if (dayBackground != null && nightBackground != null)
            setBackgroundDrawable(isNightMode ? nightBackground : dayBackground);

        if (!dayTint.equals(DEFAULT_VALUE) && !nightTint.equals(DEFAULT_VALUE))
            setColorFilter(isNightMode ? nightTint : dayTint);

        invalidate();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!isInEditMode()) {
            // Subscribes again on every attach; skipping edit mode keeps the layout preview off
            // the bus.
            EventBusLifecycleOwner subscription = NightmodeBus.getBusNightmodeActive().subscribe(this::applyNightMode);
            busSubscriptions.add(subscription);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Clearing on detach keeps repeated attach and detach cycles from piling up subscriptions
        // that still reference this view.
        busSubscriptions.clear();
    }
}
