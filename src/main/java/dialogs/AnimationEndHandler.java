package dialogs;

import app.menu.MenuAction;
import app.profile.ProfileViewModel;
import galsafen.GalsaFenViewModel.ReportScreenState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import nl.talririx.controllers.dialogs.draggable.DraggableDialogViewContainer;
import nl.talririx.fmx.activities.main.MainActivity;

/**
 * What runs when a sheet or dialog has finished: kind 0 closes the draggable dialog (target a
 * DraggableDialogViewContainer, as KeyDismissAction does for its handle), 1 leaves the report
 * screen (target MainActivity), 2 reloads the profile once the gender picker closes (target
 * ProfileViewModel), and any other kind opens the trip history through the menu's action callback.
 */
public final class AnimationEndHandler implements Function0 {
    public final Object target;
    public final int kind;

    public AnimationEndHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                DraggableDialogViewContainer container = (DraggableDialogViewContainer) this.target;
                container.hideWhenDetached = true;
                container.contentFactory.invoke();
                break;
            }
            case 1:
                ((MainActivity) this.target).getGalsaFenViewModel().setScreenState(ReportScreenState.NONE);
                break;
            case 2:
                ((ProfileViewModel) this.target).loadProfile();
                break;
            default:
                ((Function1) this.target).invoke(MenuAction.OpenTripHistory.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
