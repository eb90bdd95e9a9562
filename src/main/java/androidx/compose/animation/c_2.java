/*
 * Holds two static helpers. One ends a path with a horizontal line, a vertical line and close,
 * then returns its node list. The other writes the composite key hash and reconciles the
 * deactivated-node assertion through Updater, then hands the modifier setter back to the caller.
 */
package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.node.ComposeUiNode;

import java.util.List;

public final class c_2 {
    /**
     * Order matters: the horizontal step keeps the current y and the vertical step keeps the new
     * x, so from (0,0) with x=4 and y=3 the points are (4,0) and (4,3) before closing.
     */
    public static List a(PathBuilder pathBuilder, float x, float y) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Returns the setModifier setter without calling it, so the caller still has to apply its
     * modifier with it after this call.
     */
    public static kotlin.jvm.functions.Function2 b(ComposeUiNode.Companion companion,
                         Composer composer,
                         Integer hash,
                         Composer reconcileComposer) {
        Updater.init_impl(composer, hash, companion.getSetCompositeKeyHash());
        Updater.reconcile_impl(reconcileComposer, companion.getApplyOnDeactivatedNodeAssertion());
        return companion.getSetModifier();
    }
}
