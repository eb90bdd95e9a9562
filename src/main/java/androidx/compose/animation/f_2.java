/*
 * Combines two static helpers with a Firebase ComponentFactory. The factory's create looks up the
 * ScheduledExecutorService registered under the Background qualifier in the component container,
 * so it depends on that qualified component being registered. The path helper ends one subpath and
 * starts another with a relative horizontal line. The composer helper writes a measure policy and
 * composition locals into a node.
 */
package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

import com.google.firebase.components.ComponentContainer;

public final class f_2 implements com.google.firebase.components.ComponentFactory {
    public static void b(PathBuilder pathBuilder, float lineY, float moveX, float moveY, float dx) {
        pathBuilder.verticalLineTo(lineY);
        pathBuilder.close();
        pathBuilder.moveTo(moveX, moveY);
        pathBuilder.horizontalLineToRelative(dx);
    }

    /**
     * Each value goes through its own composer argument; set_impl applies the setter when
     * inserting or when the value differs from the one remembered.
     */
    public static void c(ComposeUiNode.Companion companion,
                         Composer policyComposer,
                         MeasurePolicy measurePolicy,
                         Composer localsComposer,
                         CompositionLocalMap locals) {
        Updater.set_impl(policyComposer, measurePolicy, companion.getSetMeasurePolicy());
        Updater.set_impl(localsComposer, locals, companion.getSetResolvedCompositionLocals());
    }

    @Override
    public final Object create(ComponentContainer container) {
        return container.get(com.google.firebase.components.Qualified.qualified(com.google.firebase.annotations.concurrent.Background.class, ScheduledExecutorService.class));
    }
}
