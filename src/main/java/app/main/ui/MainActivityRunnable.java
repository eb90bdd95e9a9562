package app.main.ui;

import app.menu.MenuAction;

import nl.talririx.fmx.activities.main.MainActivity;

public final class MainActivityRunnable implements nc.a_2 {
    public final int kind;
	public final Object target;
    public MainActivityRunnable(Object target, int kind) {
    	this.kind = kind;
    	this.target = target;
    }
    @Override
	public final Object invoke() {
    	// Every kind returns the same value.
    	switch (kind) {
    		// kind 0 needs target to be a MainActivity.
    		case 0:
		        ((MainActivity)target).getViewModel().onDialogDismissed();
		        return yb.b0_2.a;
    		// kind 1 needs target to accept a MenuAction.
    		case 1:
                ((nc.l_2)target).invoke(MenuAction.OnDorneDorClicked.INSTANCE);
                return yb.b0_2.a;
    		// Any other kind forwards to target as nc.a_2.
    		default:
    			((nc.a_2)target).invoke();
    			return yb.b0_2.a;
    	}
    }
}
