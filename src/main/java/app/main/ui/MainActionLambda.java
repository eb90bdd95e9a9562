package app.main.ui;

import app.menu.MenuAction;

import nl.talririx.fmx.activities.main.MainActivity;

public final class MainActionLambda implements kotlin.jvm.functions.Function0 {
	public final int kind;
	public final Object target;
    public MainActionLambda(Object target, int kind) {
    	this.kind = kind;
    	this.target = target;
    }
    @Override
    public final Object invoke() {
    	// kind 0 needs target to be a MainActivity.
    	switch (kind) {
    		case 0:
		    	MainActivity activity = (MainActivity) target;
		        activity.getViewModel().dialogShown.setValue(false);
		        return kotlin.Unit.INSTANCE;
    		// Any other kind casts target to Function1 and passes it OpenAbout. A target of the wrong
    		// type throws ClassCastException.
    		default:
    			((kotlin.jvm.functions.Function1) target).invoke(MenuAction.OpenAbout.INSTANCE);
    	}

        return kotlin.Unit.INSTANCE;
    }
}
