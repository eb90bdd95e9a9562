/*
 * Replays one AboutScreen call during recomposition, holding that call's five arguments and its
 * change and default masks.
 */
package app.about;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AboutScreenUpdater implements Function2 {
    /**
     * $onLongClick holds the home state, $onClick the view model and $onBack the
     * NavHostController, while the two $onAction fields hold the one-argument and no-argument
     * callbacks. The constructor fills them in this order, and invoke passes them to AboutScreen
     * in the same order.
     */
    public final AboutHomeState $onLongClick;
    public final AboutViewModel $onClick;
    public final NavHostController $onBack;
    public final Function1 $onAction;
    public final Function0 $onAction2;
    public final int $changed;
    public final int $default;

    public AboutScreenUpdater(AboutHomeState homeState, AboutViewModel viewModel, NavHostController navController, Function1 onAction, Function0 onAction2, int changed, int defaults) {
        this.$onLongClick = homeState;
        this.$onClick = viewModel;
        this.$onBack = navController;
        this.$onAction = onAction;
        this.$onAction2 = onAction2;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Bit 0 forces the replayed call to run, and the default mask is reused as it is, so
        // omitted parameters stay omitted.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        AboutScreenKtKt.AboutScreen(this.$onLongClick, this.$onClick, this.$onBack, this.$onAction, this.$onAction2, composer, updateChangedFlags, this.$default);
        return Unit.INSTANCE;
    }
}
