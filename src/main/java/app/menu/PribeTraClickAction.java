package app.menu;

import androidx.compose.runtime.State;

import kotlin.Pair;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import pro.ProType;

import kotlin.Unit;

/**
 * Opens flits history directly with Pro Plus or a Dash (MenuItemState a()/b()). Otherwise it sends the user to
 * ProPlus pricing tagged with source "pribeTra".
 */
public final class PribeTraClickAction implements Function0<Unit> {
    public final Function1<? super MenuAction, Unit> onAction;
    public final State<MenuItemState> flitsState;

    public PribeTraClickAction(Function1<? super MenuAction, Unit> onAction, State<MenuItemState> flitsState) {
        this.onAction = onAction;
        this.flitsState = flitsState;
    }

    @Override
    public final Unit invoke() {
        if (this.flitsState.getValue().a() || this.flitsState.getValue().b()) {
            this.onAction.invoke(MenuAction.OpenPribeTra.INSTANCE);
        } else {
            Function1<? super MenuAction, Unit> callback = this.onAction;
            ProType.ProPlus proPlus = ProType.ProPlus.INSTANCE;
            callback.invoke(new MenuAction.OpenTelveMex(proPlus, new Pair<String, String>("source", "pribeTra")));
        }
        return Unit.INSTANCE;
    }
}
