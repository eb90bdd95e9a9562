/*
 * Supplies a BoundsTransform whose animation spec for each pair of initial and target bounds comes
 * from SharedBoundsNode.a.
 */
package androidx.compose.animation;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.geometry.Rect;

public final class i_2 implements BoundsTransform {
    @Override // androidx.compose.animation.BoundsTransform
    public final FiniteAnimationSpec createAnimationSpec(Rect initialBounds, Rect targetBounds) {
        return SharedBoundsNode.a(initialBounds, targetBounds);
    }
}
