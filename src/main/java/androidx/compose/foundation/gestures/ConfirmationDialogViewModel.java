/*
 * Captures the settings for an anchored draggable state: an animation spec, a decay spec,
 * anchor-change and drag-end callbacks, and an anchor provider. When invoked with one argument, it
 * passes all of these plus that argument to AnchoredDraggableState.Companion.h and returns the
 * result.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConfirmationDialogViewModel
implements Function1 {
    public final Function0 anchorProvider;
    public final AnimationSpec animationSpec;
    public final DecayAnimationSpec decaySpec;
    public final Function1 onAnchorChange;
    public final Function1 onDragEnd;

    /**
     * The constructor's parameter order differs from the argument order in invoke, where the
     * callbacks and anchor provider come before the specs. Keep both in step when either changes.
     */
    public ConfirmationDialogViewModel(AnimationSpec animationSpec, DecayAnimationSpec decayAnimationSpec, Function1 onAnchorChange, Function0 anchorProvider, Function1 onDragEnd) {
        this.onAnchorChange = onAnchorChange;
        this.anchorProvider = anchorProvider;
        this.animationSpec = animationSpec;
        this.decaySpec = decayAnimationSpec;
        this.onDragEnd = onDragEnd;
    }

    @Override
    public final Object invoke(Object object) {
        // The single argument is passed through uncast as the last parameter.
        return AnchoredDraggableState.Companion.h(this.onAnchorChange, this.anchorProvider, this.animationSpec, this.decaySpec, this.onDragEnd, object);
    }
}
