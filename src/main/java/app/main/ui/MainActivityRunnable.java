/*
 * Zero-argument callback whose action depends on kind. Kind 0 tells the activity's view model that
 * the dialog was dismissed, kind 1 sends OnDorneDorClicked to a Function1 target, and any other
 * kind calls the target as a Function0.
 */
package app.main.ui;

import app.menu.MenuAction;

import nl.talririx.fmx.activities.main.MainActivity;

public final class MainActivityRunnable implements kotlin.jvm.functions.Function0 {
    public final int kind;
	public final Object target;
    public MainActivityRunnable(Object target, int kind) {
    	this.kind = kind;
    	this.target = target;
    }
    @Override
	public final Object invoke() {
    	// Each case casts target to the type it expects, so a kind paired with the wrong target
    	// throws ClassCastException.
    	switch (kind) {
    		case 0:
		        ((MainActivity)target).getViewModel().onDialogDismissed();
		        return kotlin.Unit.INSTANCE;
    		case 1:
                ((kotlin.jvm.functions.Function1)target).invoke(MenuAction.OnDorneDorClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
    		default:
    			((kotlin.jvm.functions.Function0)target).invoke();
    			return kotlin.Unit.INSTANCE;
    	}
    }
}
