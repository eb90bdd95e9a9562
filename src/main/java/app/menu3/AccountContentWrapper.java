/*
 * Holds the arguments of one MenuHeaderContainer call so that Compose can repeat the call when the
 * header's scope restarts. The constructor stores the modifier, account, item state, content
 * lambda and change flags, and invoke casts its first argument to the Composer and replays the
 * call with those same values.
 */
package app.menu3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.menu.MenuItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import nl.talririx.models.data.account.UserAccountFM;

public final class AccountContentWrapper implements Function2 {
    public final int $changed;
    public final Function0<Unit> content;
    public final Modifier modifier;
    public final MenuItemState state;
    public final UserAccountFM userAccount;

    public AccountContentWrapper(Modifier modifier, UserAccountFM userAccountFM, MenuItemState menuItemState, Function0<Unit> function0, int i) {
        this.modifier = modifier;
        this.userAccount = userAccountFM;
        this.state = menuItemState;
        this.content = function0;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object arg1) {
        Composer $composer = (Composer) obj;
        ((Number) arg1).intValue();
        // The low bit is set on the captured flags before updateChangedFlags, and Compose reads
        // that bit as a force flag, so the replay runs even when the arguments are unchanged.
        MenuHeaderKt.MenuHeaderContainer(this.modifier, this.userAccount, this.state, this.content, $composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.$changed));
        return Unit.INSTANCE;
    }
}
