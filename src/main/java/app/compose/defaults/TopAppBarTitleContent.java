/*
 * Composable title content for DefaultTopAppBar. It stores a title and a color and, when run,
 * draws them as one centered bold line of text that ends in an ellipsis when it is too long.
 */
package app.compose.defaults;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class TopAppBarTitleContent implements Function2 {
    public final String title;
    public final long color;

    public TopAppBarTitleContent(String title, long color) {
        this.title = title;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // Runs unless the low two bits equal 2, meaning unchanged and not forced. For example,
        // changed 2 lets the composer skip, while 0 or 3 always draws.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2124217297, changed, -1, "com.example.design_lib.composables.defaults.DefaultTopAppbar.<anonymous> (DefaultTopAppbar.kt:35)");
            }
            // title must not be null, because its length sets the alpha.
            String title = this.title;
            // An empty title is laid out but kept invisible
            Modifier alpha = AlphaKt.alpha(Modifier.Companion, title.length() > 0 ? 1.0f : 0.0f);
            // The text is 22 sp, weight W700, with a 26.63 sp line height and centered alignment,
            // on a single line with ellipsis overflow and soft wrap off. The final three ints are
            // the changed and defaults masks for this call.
            TextKt.Text_Nvy7gAk(title, alpha, this.color, null, TextUnitKt.getSp(22), null, FontWeight.Companion.getW700(), null, 0L, null, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), TextUnitKt.getSp(26.63d), TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 1597440, 25008, 238504);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
