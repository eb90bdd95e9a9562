/*
 * Opens the gender picker when invoked. Each call builds a new AnimationEndHandler around the
 * profile view model with argument 2, passes it to the picker view model's show, and returns Unit.
 */
package app.menu.entries;

import app.profile.ProfileViewModel;

import app.bottomsheet.GenderPickerViewModel;

import dialogs.AnimationEndHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowGenderPickerAction
        implements Function0 {
        public final GenderPickerViewModel router;
        public final ProfileViewModel actions;

        public ShowGenderPickerAction(GenderPickerViewModel router, ProfileViewModel actions) {
                this.router = router;
                this.actions = actions;
        }

        @Override
        public final Object invoke() {
                AnimationEndHandler animationEndHandler = new AnimationEndHandler(this.actions, 2);
                this.router.show(animationEndHandler);
                return Unit.INSTANCE;
        }
}
