/*
 * Restart callback for one of two composable screens: when the composer asks for a redraw, it
 * calls the chosen screen again with the modifier, content and state it captured. The kind field
 * decides which screen is called and how content and state are cast. Kind 0 needs a disabled speed
 * cams view model and a route handler, and any other kind needs a Function2 and a rate model. A
 * mismatch fails with ClassCastException.
 */
package app.menu.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.rating.RatingKt;

import nl.talririx.content.presentation.top_content.signal.SignalViewModel;

import app.main.ui.RouteOrTalveRaHandler;

public final class ComposableWrapper implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Object content;
    public final Object state;
    public final int changedFlags;

    public ComposableWrapper(Modifier modifier, Object content, Object state, int changedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                DisabledSpeedCamsViewModel disabledSpeedCamsVM = (DisabledSpeedCamsViewModel) this.content;
                RouteOrTalveRaHandler routeHandler = (RouteOrTalveRaHandler) this.state;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The caller's changed argument is read and then dropped. Instead, the saved flag
                // word gets its lowest bit set before updateChangedFlags, so a stored 0 goes in as
                // 1.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DisabledSpeedCamsKt.DisabledSpeedCamsScreen(this.modifier, disabledSpeedCamsVM, routeHandler, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2) this.content;
                SignalViewModel.RateModel rateModel = (SignalViewModel.RateModel) this.state;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                RatingKt.Rating(this.modifier, content, rateModel, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
