/*
 * Compose content that draws a FabItem's icon. It loads a painter from the item's icon resource
 * and shows it in the given tint, with the item label after a fixed prefix as the content
 * description.
 */
package app.fab;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class MiniFabIconContent implements kotlin.jvm.functions.Function2 {
    public final FabItem item;
    public final long tint;
    public MiniFabIconContent(FabItem item, long tint) {
        this.item = item;
        this.tint = tint;
    }
    @Override public final Object invoke(Object c, Object i) {
        Composer $composer = (Composer) c;
        int $changed = ((Number) i).intValue();
        // The body runs when ($changed & 3) is not 2. A value of 0 or 3 runs it, while 2 (bit 1
        // set, bit 0 clear) lets the composer skip to the group end.
        if ($composer.shouldExecute((($changed & 3) != 2), ($changed & 1))) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1706961385, $changed, -1, "nl.talririx.design_lib.composables.multifab.MiniFabItem.<anonymous>.<anonymous> (MiniFabItem.kt:32)");
            }
            Painter painter = PainterResources_androidKt.painterResource(this.item.icon, $composer, 0);
            String desc = ("multifab " + this.item.label);
            // The trailing 4 marks the third parameter, the null modifier, as defaulted.
            IconKt.Icon_ww6aTOc(painter, desc, null, tint, $composer, Painter.$stable, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
