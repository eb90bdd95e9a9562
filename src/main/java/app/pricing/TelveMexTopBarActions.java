/*
 * Chooses the leading top-bar button by looking at navigation state. If the NavController has a
 * previous back-stack entry, it shows a back button. Otherwise, if showBack is true, it shows a
 * close button. In every other case it shows nothing. Each outcome lives in its own replace group,
 * so switching between branches swaps whole groups instead of misreading another branch's
 * remembered slot.
 */
package app.pricing;

import android.content.Context;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavController;

import app.distance.ReportNavigationAction;

import pro.ProType;

import kotlin.Unit;

public final class TelveMexTopBarActions implements kotlin.jvm.functions.Function2 {

	public final NavController navController;
	public final ProType uiState;
	public final boolean showBack;
	public final Context context;

	public TelveMexTopBarActions(NavController navController, ProType uiState, boolean showBack, Context context) {
		this.navController = navController;
		this.uiState = uiState;
		this.showBack = showBack;
		this.context = context;
	}

	@Override
	public final Object invoke(Object arg1, Object arg2) {
		Composer composer = (Composer) arg1;
		int changed = (Integer) arg2;
		if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(1710861366, changed, -1, "nl.talririx.pro.containers.TelveMexContainer.<anonymous>.<anonymous> (TelveMexContainer.kt:157)");
			}
			NavController navController = this.navController;
            // For example, on a screen pushed over another the previous entry exists and the back
            // icon wins, even when showBack is false.
            if (navController.getPreviousBackStackEntry() != null) {
                composer.startReplaceGroup(-105847676);
                // The bitwise | makes sure both changed calls run. Each of them records a slot,
                // and a short-circuit would skip the second call and shift later slot reads.
                boolean invalid = composer.changedInstance(navController) | composer.changed(this.uiState);
                Object onBack = composer.rememberedValue();
                // A remembered click handler is reused across recompositions. A new
                // ReportNavigationAction is built only on the first composition or when the
                // controller instance or ProType state differs.
                if (invalid || onBack == Composer.Companion.getEmpty()) {
                    ReportNavigationAction reportNavigationAction = new ReportNavigationAction(1, navController, this.uiState);
                    composer.updateRememberedValue(reportNavigationAction);
                    onBack = reportNavigationAction;
                }
                IconButtonKt.IconButton((kotlin.jvm.functions.Function0) onBack, null, false, null, null, null, (kotlin.jvm.functions.Function2) TelveMexLambdas.backIconLambda, composer, 1572864, 62);
                composer.endReplaceGroup();
            } else {
                // Reached only at the root of the back stack. There, showBack decides whether a
                // close button appears.
                if (this.showBack) {
                    composer.startReplaceGroup(-104938229);
                    // The close handler is rebuilt only when a different Context instance arrives.
                    // If the Context is unchanged, the ViewAction stored earlier is reused.
                    boolean contextChanged = composer.changedInstance(this.context);
                    Object onClose = composer.rememberedValue();
                    if (contextChanged || onClose == Composer.Companion.getEmpty()) {
                        onClose = new ViewAction(this.context, 0);
                        composer.updateRememberedValue(onClose);
                    }
                    IconButtonKt.IconButton((kotlin.jvm.functions.Function0) onClose, null, false, null, null, null, (kotlin.jvm.functions.Function2) TelveMexLambdas.closeIconLambda, composer, 1572864, 62);
                    composer.endReplaceGroup();
                } else {
                    // The empty group with its own key keeps the group structure distinct from the
                    // other two branches, even though nothing is drawn.
                    composer.startReplaceGroup(-104506740);
                    composer.endReplaceGroup();
                }
            }
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
