/*
 * Supplies two preview bodies behind one Function2, chosen by the variant given at construction.
 * Variant 0 draws the about top bar titled About, with navigation shown and actions hidden. Every
 * other variant draws a sample DefaultItem with a title, a long description and the shared item
 * icon. Both bodies use the same skip check and trace bracketing, and the item variant remembers
 * its click action in the composition.
 */
package app.about;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;

import app.ui.composables3.ComposableCache;
import app.ui.composables3.DefaultItemKt;
import app.ui.composables3.EmptyAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AboutPreviewLambda implements Function2 {
    public final int variant;

    public AboutPreviewLambda(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // When the low two bits of the flags equal 2, the first argument is false and the
                // composer may skip to the group end; bit 0 can still force execution. For
                // example, flags 2 allow a skip, while flags 0 or 3 run the body.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(950127503, changed, -1, "nl.talririx.menu.presentation.about.ComposableSingletons$AboutTopBarKt.lambda$950127503.<anonymous> (AboutTopBar.kt:84)");
                    }
                    AboutTopBarKt.AboutTopBar("About", true, false, null, null, composer, 438, 24);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-76921338, changed, -1, "nl.talririx.design_lib.composables.ComposableSingletons$DefaultItemKt.lambda$-76921338.<anonymous> (DefaultItem.kt:420)");
                    }
                    ComposableLambda itemIcon = ComposableCache.itemIcon;
                    Object rememberedValue = composer.rememberedValue();
                    // No key is checked, so one EmptyAction is created on first composition and
                    // reused for as long as this slot lives.
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new EmptyAction();
                        composer.updateRememberedValue(rememberedValue);
                    }
                    DefaultItemKt.DefaultItem(null, "This is a title", 0L,
                            "This is a description that can be a bit longer and can span multiple lines if needed.",
                            itemIcon, null, null, 0, false, false, false, 0L, (Function0) rememberedValue, composer, 27696, 24576, 16357);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
