/*
 * One-argument callback that chooses its target type by kind. Kind 0 posts an Offset to the view
 * model, kind 1 updates a CarMapScreen's navigation direction, kind 2 emits a Boolean through
 * ActivityEvents, and any other kind resets a SmileyViewModel.
 */
package app.main.ui;

import androidx.compose.ui.geometry.Offset;

import app.car.screens.CarMapScreen;
import app.navigation2.ActivityEvents;
import app.navigation4.NavigationDirection;
import smiley.OverlayStyle;
import smiley.SmileyViewModel;

import nl.talririx.fmx.activities.main.MainActivity;

public final class MainLambda implements kotlin.jvm.functions.Function1 {
	public final int kind;
	public final Object target;
	public MainLambda(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	@Override
	public final Object invoke(Object p1) {
		switch (kind) {
			case 0:
				MainActivity activity = (MainActivity)target;
				Offset offset = (Offset)p1;
				// The Offset is unboxed to its packed value and boxed again, so the view model
				// gets its own boxed instance.
				activity.getViewModel().offset.postValue(Offset.box_impl(offset.unbox_impl()));
				return kotlin.Unit.INSTANCE;
			case 1:
				CarMapScreen carMapScreen = (CarMapScreen)target;
				carMapScreen.setNavigationDirection((NavigationDirection)p1);
				// invalidate follows the setter so the screen redraws with the new direction.
				carMapScreen.invalidate();
				return kotlin.Unit.INSTANCE;
		   case 2:
				ActivityEvents activityEvents = (ActivityEvents)target;
				activityEvents.emit((Boolean)p1);
				return kotlin.Unit.INSTANCE;
			default:
				SmileyViewModel smileyViewModel = (SmileyViewModel)target;
	            // For the default kind, p1 is ignored: the smiley is set back to not-waved and to
	            // the DEFAULT overlay style.
	            smileyViewModel.setHasWaved(false);
	            smileyViewModel.setState(OverlayStyle.DEFAULT);
		        return kotlin.Unit.INSTANCE;
		}
	}
}
