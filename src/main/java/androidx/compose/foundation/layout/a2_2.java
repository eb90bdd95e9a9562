/*
 * Placement callback that keeps a Placeable and an x/y offset and forwards them, with the
 * PlacementScope it receives, to InsetsPaddingModifierNode.c.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class a2_2 implements Function1 {
    public final Placeable a;
    public final int b;
    public final int c;

    /**
     * The constructor takes x, y, placeable, but the forward call passes x, placeable, y.
     */
    public a2_2(int offsetX, int offsetY, Placeable placeable) {
        this.a = placeable;
        this.b = offsetX;
        this.c = offsetY;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        int offsetY = this.c;
        return InsetsPaddingModifierNode.c(this.b, this.a, offsetY, placementScope);
    }
}
