/*
 * Function that calls ShowAutostartDialog again with the captured modifier, autostart view model,
 * autostart settings, click handler and changed flags, plus the Composer it receives.
 */
package app.ui.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import autostart.AutoStartSettings;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ItemListContent implements Function2 {
    public final int flags;
    public final Function0 onClick;
    public final AutoStartViewModel state;
    public final AutoStartSettings item;
    public final Modifier modifier;

    public ItemListContent(Modifier modifier, AutoStartViewModel autoStartViewModel, AutoStartSettings autoStartSettings, Function0 function0, int i) {
        this.modifier = modifier;
        this.state = autoStartViewModel;
        this.item = autoStartSettings;
        this.onClick = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The settings and click handler are the ones captured at construction, so this call
        // reuses them rather than any newer values. The expression flags | 1 sets the low bit
        // before updateChangedFlags runs.
        BluetoothAutostartDialog2.ShowAutostartDialog(modifier, state, item, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }

}
