/*
 * Holds the ten arguments of TelveMexContainerKt.TelveMexContainer. These are the modifier,
 * navigation controller, ProType state, enabled flag, plan and feature lists, window insets,
 * content slot and two flag words. On invoke, only the composer argument is used. The lists and
 * other objects are stored by reference, so later changes to them show up in the re-run.
 */
package app.pricing;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import java.util.List;

import pro.ProType;

import kotlin.Unit;

/**
 * Restart lambda: recomposition calls TelveMexContainer again with the arguments captured at the
 * first call.
 */
public final class TelveMexContentLambda implements kotlin.jvm.functions.Function2 {

	public final Modifier modifier;
	public final NavController navController;
	public final ProType uiState;
	public final boolean enabled;
	public final List plans;
	public final List features;
	public final WindowInsets insets;
	public final kotlin.jvm.functions.Function3 content;
	public final int changed;
	/**
	 * Unlike changed, defaultFlags is forwarded untouched, so the defaults chosen at the first
	 * call stay the same.
	 */
	public final int defaultFlags;

	public TelveMexContentLambda(Modifier modifier, NavController navController, ProType uiState, boolean enabled, List plans, List features, WindowInsets insets, kotlin.jvm.functions.Function3 content, int changed, int defaultFlags) {
		this.modifier = modifier;
		this.navController = navController;
		this.uiState = uiState;
		this.enabled = enabled;
		this.plans = plans;
		this.features = features;
		this.insets = insets;
		this.content = content;
		this.changed = changed;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object arg1, Object arg2) {
		Composer composer = (Composer) arg1;
		// The incoming flag argument is ignored; only changed | 1 is adjusted. For example, a
		// stored 8 is sent on as 9 before updateChangedFlags.
		TelveMexContainerKt.TelveMexContainer(this.modifier, this.navController, this.uiState, this.enabled, this.plans, this.features, this.insets, this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
		return Unit.INSTANCE;
	}
}
