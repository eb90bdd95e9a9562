/*
 * Function0 that holds two unrelated actions. The constructor's kind picks the branch, and the
 * three untyped fields are cast to that branch's types at invoke time. Callers must pass matching
 * arguments, or invoke throws ClassCastException. Kind 0 hides a bottom sheet in a coroutine and
 * clears its visibility flag when that job ends. Any other kind opens fuel or an upsell screen
 * through the menu callback and then logs the tap.
 */
package app.main.ui;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import app.menu.MenuAction;
import menu.MenuState;
import app.menu.MenuViewModel;

import nl.talririx.fmx.activities.main.MainActivity;

// Shared body of two actions; kind selects which one runs
public final class MultiActionLambda implements Function0 {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final State stateArg;

    public MultiActionLambda(Object first, Object second, State state, int kind) {
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
        this.stateArg = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) this.firstArg;
                SheetState sheetState = (SheetState) this.secondArg;
                MutableState visibleState = (MutableState) this.stateArg;
                int i = MainActivity.TAG_NONE;
                // launch runs HideBottomSheetCoroutine on the scope. The completion handler then
                // sets visibleState to false whether hiding finished, failed or was cancelled.
                kotlinx.coroutines.BuildersKt.launch$default(scope, null, null, new HideBottomSheetCoroutine(sheetState), 3, null).invokeOnCompletion(new HideSheetErrorCallback(visibleState));
                return Unit.INSTANCE;
            }
            default: {
                Function1 onAction = (Function1) this.firstArg;
                MenuViewModel menuViewModel = (MenuViewModel) this.secondArg;
                MenuState value1 = (MenuState) this.stateArg.getValue();

                // PRO, customer and subscribed states lead to OpenFuel. Any other state, for
                // example one where all three checks are false, leads to OpenTelveMex carrying the
                // pair source=fuel.
                if (value1 == MenuState.PRO || ((MenuState) this.stateArg.getValue()).isCustomer() || ((MenuState) this.stateArg.getValue()).isSubscribed()) {
                    onAction.invoke(MenuAction.OpenFuel.INSTANCE);
                } else {
                    onAction.invoke(new MenuAction.OpenTelveMex(new Pair("source", "fuel"), 1));
                }
                // The tap is logged after either action has been dispatched, so both outcomes are
                // counted under "fuel".
                menuViewModel.logHamburgerItemTap("fuel");
                return Unit.INSTANCE;
            }
        }
    }
}
