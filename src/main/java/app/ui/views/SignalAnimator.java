/*
 * Applies one frame of the signal view's collapse animation for a given progress value. It shrinks
 * the large-include container's height from startHeight toward endHeight, scales and shifts the
 * primary, secondary, optional and extra views, and fades the fading view. Every change is linear
 * in progress. At progress 0 the container is at startHeight, every scale is 1 and every
 * translation is 0; at progress 1 the full deltas and offsets apply. No state is kept between
 * calls, because each frame is recomputed from the constructor values alone.
 */
package app.ui.views;

import android.view.View;

import app.databinding.LargeIncludeBinding;
import app.databinding.SignalBinding;
import app.util3.ViewExtensions;

import kotlin.jvm.functions.Function1;

import nl.talririx.fmx.views.SignalView;

import kotlin.Unit;

public final class SignalAnimator implements Function1 {
    public final SignalView signalView;
    public final int startHeight;
    public final int endHeight;
    public final float primaryScaleDelta;
    public final float secondaryScaleDelta;
    /**
     * May be null; when it is, the optional view's scale is left untouched while its translation
     * is still set.
     */
    public final Float optionalScaleDelta;
    /**
     * May be null like optionalScaleDelta, and a NaN value is treated as absent for scaling as
     * well.
     */
    public final Float extraScaleDelta;
    public final int secondaryTranslationX;
    public final int secondaryTranslationY;
    public final int primaryTranslationX;
    public final int primaryTranslationY;
    public final int optionalTranslationX;
    public final int optionalTranslationY;
    public final int extraTranslationX;
    public final int extraTranslationY;

    public SignalAnimator(SignalView signalView, int startHeight, int endHeight, float primaryScaleDelta, float secondaryScaleDelta, Float optionalScaleDelta, Float extraScaleDelta, int secondaryTranslationX, int secondaryTranslationY, int primaryTranslationX, int primaryTranslationY, int optionalTranslationX, int optionalTranslationY, int extraTranslationX, int extraTranslationY) {
        this.signalView = signalView;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
        this.primaryScaleDelta = primaryScaleDelta;
        this.secondaryScaleDelta = secondaryScaleDelta;
        this.optionalScaleDelta = optionalScaleDelta;
        this.extraScaleDelta = extraScaleDelta;
        this.secondaryTranslationX = secondaryTranslationX;
        this.secondaryTranslationY = secondaryTranslationY;
        this.primaryTranslationX = primaryTranslationX;
        this.primaryTranslationY = primaryTranslationY;
        this.optionalTranslationX = optionalTranslationX;
        this.optionalTranslationY = optionalTranslationY;
        this.extraTranslationX = extraTranslationX;
        this.extraTranslationY = extraTranslationY;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // The argument must be a Float: another type fails the cast, and null fails the unboxing.
        float progress = (Float) value;
        SignalBinding signalBinding = this.signalView.getBinding();
        LargeIncludeBinding largeIncludeBinding = signalBinding.largeInclude;
        View container = largeIncludeBinding.container;
        int startHeight = this.startHeight;
        // Truncation applies to the height change, not the height. With start 200, end 80 and
        // progress 0.5, the change is (int) 60.0, so the height becomes 140.
        ViewExtensions.setHeight(container, startHeight - ((int) ((startHeight - this.endHeight) * progress)));
        View primaryView = largeIncludeBinding.primaryView;
        float one = 1;
        // With a delta of 0.4 and progress 0.5, the scale is 0.8 on both axes, which keeps the
        // view's aspect ratio.
        float primaryScale = one - (this.primaryScaleDelta * progress);
        primaryView.setScaleX(primaryScale);
        primaryView.setScaleY(primaryScale);
        View secondaryView = largeIncludeBinding.secondaryView;
        View extraView = largeIncludeBinding.extraView;
        View optionalView = largeIncludeBinding.optionalView;
        float secondaryScale = one - (progress * this.secondaryScaleDelta);
        secondaryView.setScaleX(secondaryScale);
        secondaryView.setScaleY(secondaryScale);
        Float optionalScaleDelta = this.optionalScaleDelta;
        if (optionalScaleDelta != null) {
            float optionalScale = one - (progress * optionalScaleDelta.floatValue());
            optionalView.setScaleX(optionalScale);
            optionalView.setScaleY(optionalScale);
        }
        Float extraScaleDelta = this.extraScaleDelta;
        if (extraScaleDelta != null && !Float.isNaN(extraScaleDelta.floatValue())) {
            float extraScale = one - (extraScaleDelta.floatValue() * progress);
            extraView.setScaleX(extraScale);
            extraView.setScaleY(extraScale);
        }
        // Translations are offsets from each view's layout position, so progress 0 puts every view
        // back in place; an offset of 30 px at progress 0.5 moves the view 15 px.
        float secondaryX = this.secondaryTranslationX * progress;
        float secondaryY = this.secondaryTranslationY * progress;
        secondaryView.setTranslationX(secondaryX);
        secondaryView.setTranslationY(secondaryY);
        float primaryX = this.primaryTranslationX * progress;
        float primaryY = this.primaryTranslationY * progress;
        primaryView.setTranslationX(primaryX);
        primaryView.setTranslationY(primaryY);
        float optionalX = this.optionalTranslationX * progress;
        float optionalY = this.optionalTranslationY * progress;
        optionalView.setTranslationX(optionalX);
        optionalView.setTranslationY(optionalY);
        float extraX = this.extraTranslationX * progress;
        float extraY = this.extraTranslationY * progress;
        extraView.setTranslationX(extraX);
        extraView.setTranslationY(extraY);
        // The fade runs twice as fast as the rest of the animation: alpha is 1 at progress 0 and
        // reaches 0 at progress 0.5, while the other views keep moving until progress 1.
        largeIncludeBinding.fadingView.setAlpha(one - (2 * progress));
        return Unit.INSTANCE;
    }
}
