/*
 * Wraps one drop-down menu item's content as a two-argument composable block that receives a
 * composer and a changed-flags integer. It stores the item content, its receiver, the selection
 * value and caller flags. When invoked, it either runs the content with those values inside an
 * optional trace section, or tells the composer to skip the group.
 */
package app.dropdown;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class DropDownMenuItemContent implements kotlin.jvm.functions.Function2 {
    /**
     * Item content called with the receiver, the selection value, the composer and a derived flag
     * value.
     */
    public final kotlin.jvm.functions.Function4 content;
    public final Object receiver;
    public final int selected;
    public final int flags;

    public DropDownMenuItemContent(kotlin.jvm.functions.Function4 content, Object receiver, int selected, int flags) {
        this.content = content;
        this.receiver = receiver;
        this.selected = selected;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // The composer may skip only when the low two bits of changed equal 2; for example changed
        // 2 gives (2 & 3) == 2, so skipping is allowed, while changed 1 sets bit 0 and forces
        // execution.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-264450666, changed, -1, "nl.talririx.design_lib.composables.drop_down_menu.DefaultDropDownMenu.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DefaultDropDownMenu.kt:91)");
            }
            // The last argument is bits taken from the caller flags after shifting right by 12 and
            // masking with 8.
            this.content.invoke(this.receiver, this.selected, composer, (this.flags >> 12) & 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On a skip, the composer must jump past this group so its slot table stays aligned
            // with the previous composition.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
