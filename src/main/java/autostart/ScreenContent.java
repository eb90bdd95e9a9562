/*
 * One restart lambda is shared by three screens; kind picks which composable is called again with
 * the stored arguments. Kind 0 calls the movement switch, kind 1 the about content, and any other
 * value the fuel station list. The fields $question_type and question_type hold different types
 * per kind, and invoke casts them without checks. Flags come from the constructor rather than the
 * changed argument, and each call ORs in 1 to force the re-run.
 */
package autostart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.about.AboutScreenComponents;
import app.about.AboutViewModel;

import fuel.enums.FuelType;
import fuel.ui.FuelBottomSheet;

import java.util.List;

public final class ScreenContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 $onAutoStartEnable;
    public final Object $question_type;
    public final Modifier $whiteboxes;
    public final Object question_type;
    public final int $yellow_shadow;

    /**
     * Kind is taken as given, so it must match the types passed. Kind 0 expects a movement UI
     * state and a Function1, and kind 1 an AboutViewModel and a Function0. Any other value reaches
     * the fuel branch, where the List cast fails.
     */
    public ScreenContent(Modifier modifier, Object state, kotlin.jvm.functions.Function1 onAutoStartEnable, kotlin.Function action, int changed, int kind) {
        this.kind = kind;
        this.$whiteboxes = modifier;
        this.$question_type = state;
        this.$onAutoStartEnable = onAutoStartEnable;
        this.question_type = action;
        this.$yellow_shadow = changed;
    }

    /**
     * Always sets kind to 2, storing the list in $question_type and the fuel type in
     * question_type.
     */
    public ScreenContent(Modifier modifier, kotlin.jvm.functions.Function1 onAutoStartEnable, List list, FuelType fuelType, int changed) {
        this.kind = 2;
        this.$whiteboxes = modifier;
        this.$onAutoStartEnable = onAutoStartEnable;
        this.$question_type = list;
        this.question_type = fuelType;
        this.$yellow_shadow = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                AutoStartViewModel.AutoStartOnMovementUIState state = (AutoStartViewModel.AutoStartOnMovementUIState) this.$question_type;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.question_type;
                Composer composer = (Composer) composerArg;
                SettingsAutoStartOnMovementKt.SettingsAutoStartOnMovementSwitch(this.$whiteboxes, state, this.$onAutoStartEnable, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.$yellow_shadow | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                AboutViewModel viewModel = (AboutViewModel) this.$question_type;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.question_type;
                Composer composer = (Composer) composerArg;
                AboutScreenComponents.AboutContent(this.$whiteboxes, viewModel, this.$onAutoStartEnable, action, composer, RecomposeScopeImplKt.updateChangedFlags(this.$yellow_shadow | 1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                List list = (List) this.$question_type;
                FuelType fuelType = (FuelType) this.question_type;
                Composer composer = (Composer) composerArg;
                FuelBottomSheet.fuelStationListContent(this.$whiteboxes, this.$onAutoStartEnable, list, fuelType, composer, RecomposeScopeImplKt.updateChangedFlags(this.$yellow_shadow | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
