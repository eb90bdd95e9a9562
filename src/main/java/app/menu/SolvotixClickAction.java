/*
 * Click handler for the Solvotix menu entry. It sends either OpenSolvotix or a ProPlus pricing
 * request through onAction, then records the tap on the view model.
 */
package app.menu;

import androidx.compose.runtime.State;

import kotlin.Pair;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import pro.ProType;

import kotlin.Unit;

/**
 * Same gate as the flits history item, but the pricing request carries source "solvotix".
 */
public final class SolvotixClickAction implements Function0<Unit> {
    public final Function1<? super MenuAction, Unit> onAction;
    public final MenuViewModel tracker;
    public final State<MenuItemState> state;

    public SolvotixClickAction(Function1<? super MenuAction, Unit> onAction, MenuViewModel tracker, State<MenuItemState> state) {
        this.onAction = onAction;
        this.tracker = tracker;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        // Each getValue() reads the current MenuItemState, so the gate reflects the state at tap
        // time. Either a() or b() being true is enough.
        if (this.state.getValue().a() || this.state.getValue().b()) {
            this.onAction.invoke(MenuAction.OpenSolvotix.INSTANCE);
        } else {
            Function1<? super MenuAction, Unit> callback = this.onAction;
            ProType.ProPlus proPlus = ProType.ProPlus.INSTANCE;
            callback.invoke(new MenuAction.OpenTelveMex(proPlus, new Pair<String, String>("source", "solvotix")));
        }
        // Logging runs after both branches, so gated and ungated taps are counted alike under
        // "menu".
        this.tracker.logHamburgerItemTap("menu");
        return Unit.INSTANCE;
    }
}
