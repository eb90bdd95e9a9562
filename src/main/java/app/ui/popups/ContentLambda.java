/*
 * Supplies one of two composable bodies, selected by variant. Variant 0 expects a
 * ConfettiUpdateScope, reads the local Context, remembers a PopupContextAction and an nk_2 built
 * from them, and passes both to SoundOffPopupComposable. Any other variant expects a Function2 and
 * hands it to q0.b, ending the trace only when that call returns true. Each body runs only when
 * the composer's changed flags call for it; otherwise the group is skipped.
 */
package app.ui.popups;

import android.content.Context;

import androidx.compose.foundation.text.q0;
import androidx.compose.material3.nk_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.map.routes.PopupContextAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ContentLambda implements Function2 {
    public final int variant;
    public final Object rawContentLambda;

    /**
     * The object is stored untyped and cast per variant inside invoke, so a mismatched object
     * fails with ClassCastException only when the lambda is composed.
     */
    public ContentLambda(Object obj, int i) {
        this.variant = i;
        this.rawContentLambda = obj;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        Object obj = this.rawContentLambda;
        switch (this.variant) {
            case 0: {
                ConfettiUpdateScope popup = (ConfettiUpdateScope) obj;
                Composer composer2 = (Composer) composer;
                int intValue = ((Integer) changed).intValue();
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(504795175, intValue, -1, "nl.talririx.views.popups.SoundOffPopup.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SoundOffPopup.kt:55)");
                    }
                    Context context = composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    // The non-short-circuit | makes both changedInstance calls run on every pass,
                    // so the composer sees the same sequence of calls on each recomposition.
                    boolean popupOrContextChanged = composer2.changedInstance(popup) | composer2.changedInstance(context);
                    Object rememberedAction = composer2.rememberedValue();
                    // The action is rebuilt only when the popup or context instance changed, or on
                    // first composition when nothing is stored yet; otherwise the same Function1
                    // is reused.
                    if (popupOrContextChanged || rememberedAction == Composer.Companion.getEmpty()) {
                        rememberedAction = new PopupContextAction(1, popup, context);
                        composer2.updateRememberedValue(rememberedAction);
                    }
                    Function1 action = (Function1) rememberedAction;
                    // The second remembered value depends only on the popup, so a new Context
                    // alone keeps the earlier instance.
                    boolean popupChanged = composer2.changedInstance(popup);
                    Object rememberedDismiss = composer2.rememberedValue();
                    if (popupChanged || rememberedDismiss == Composer.Companion.getEmpty()) {
                        rememberedDismiss = new nk_2(popup, 1);
                        composer2.updateRememberedValue(rememberedDismiss);
                    }
                    // The remembered values are read in a fixed order, action first, because
                    // rememberedValue returns the next stored slot; reordering them would mix up
                    // the cached objects.
                    SoundOffPopupKt.SoundOffPopupComposable(context, action, (Function0) rememberedDismiss, composer2, 0);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Function2 content = (Function2) obj;
                Composer composer3 = (Composer) composer;
                int intValue2 = ((Integer) changed).intValue();
                if (composer3.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                                433154038,
                                intValue2,
                                -1,
                                "nl.talririx.fmx.composables.bottomsheet.SettingsMapStyleBottomSheet.<anonymous> (SettingsMapStyleBottomSheet.kt:111)"
                        );
                    }
                    // content is passed straight to q0.b, and the trace event is closed only when
                    // that call returns true.
                    if (q0.b(composer3, 0, content)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
