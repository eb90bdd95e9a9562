/*
 * Builds the centred top app bar. It uses the shared title lambda, a remembered composable lambda
 * of TelveMexTopBarActions for the leading button, and colours taken from the current theme. The
 * navigation controller, ProType state, showBack flag and Context captured here are handed
 * unchanged to TelveMexTopBarActions on each run. TelveMexTopBarActions then decides between the
 * back, close or no button.
 */
package app.pricing;

import android.content.Context;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.navigation.NavController;

import app.ui2.ThemeHelper;

import pro.ProType;

import kotlin.Unit;

public final class TelveMexTopBarLambda implements kotlin.jvm.functions.Function2 {
	public final NavController navController;
	public final ProType uiState;
	public final boolean showBack;
	public final Context context;

	public TelveMexTopBarLambda(NavController navController, ProType uiState, boolean showBack, Context context) {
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
				ComposerKt.traceEventStart(-916663985, changed, -1, "nl.talririx.pro.containers.TelveMexContainer.<anonymous> (TelveMexContainer.kt:155)");
			}
			// Both container colours are transparent, so the bar never paints its own background,
			// even when scrolled. The icon, title and action colours all follow
			// ThemeHelper.currentTextColor. That is read three times from the composer, so each
			// colour follows theme changes.
			TopAppBarColors colors = new TopAppBarColors(Color.Companion.getTransparent_0d7_KjU(), Color.Companion.getTransparent_0d7_KjU(), ThemeHelper.currentTextColor(composer, 0), ThemeHelper.currentTextColor(composer, 0), ThemeHelper.currentTextColor(composer, 0), null);



			// Key 1710861366 equals the trace key in TelveMexTopBarActions; the remembered
			// lambda takes the new captures on each run.
			AppBarKt.CenterAlignedTopAppBar_GHTll3U(TelveMexLambdas.titleLambda, null, ComposableLambdaKt.rememberComposableLambda(1710861366, true, new TelveMexTopBarActions(this.navController, this.uiState, this.showBack, this.context), composer, 54), null, 0.0f, null, colors, null, composer, 390, 186);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			// When skipped, the bar and its remembered action lambda stay as last composed.
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
