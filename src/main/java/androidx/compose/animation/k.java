/*
 * Supplies a BoundsTransform whose spec for each pair of initial and target bounds is taken from
 * SharedTransitionDefaults.a.
 */
package androidx.compose.animation;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.geometry.Rect;

public final class k implements BoundsTransform {
    @Override // androidx.compose.animation.BoundsTransform
    public final FiniteAnimationSpec createAnimationSpec(Rect initialBounds, Rect targetBounds) {
        return SharedTransitionDefaults.a(initialBounds, targetBounds);
    }
}
