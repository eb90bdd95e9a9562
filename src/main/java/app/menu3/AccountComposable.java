/*
 * Stores the arguments of one parkingMenuItem call so Compose can replay it when this scope
 * restarts. invoke gets the Composer and a flags value, passes on the stored account, enabled
 * flag, time and click callback, and returns Unit.
 */
package app.menu3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import nl.talririx.models.data.account.UserAccountFM;

public final class AccountComposable implements kotlin.jvm.functions.Function2 {

    public final UserAccountFM accountId;
    public final kotlin.jvm.functions.Function0 onClick;
    public final boolean enabled;
    public final Long time;
    public final int changed;

    public AccountComposable(UserAccountFM userAccount, boolean enabled, Long time, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.accountId = userAccount;
        this.enabled = enabled;
        this.time = time;
        this.onClick = onClick;
        this.changed = changed;
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // ORing in 1 sets the low force bit, the same bit TrafficJamIconComposable passes to
        // shouldExecute, so the replay runs even if nothing changed. updateChangedFlags then
        // rewrites the other bits.
        MenuItemsKt.parkingMenuItem(this.accountId, this.enabled, this.time, this.onClick, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
