/*
 * One Function0 covering three callbacks, chosen by type. Types 0 and 1 cast the target to a
 * Function0 and invoke it; any other type casts it to a NavHostController and pops its back stack.
 * The result of popBackStack is dropped, and Unit is returned in every case.
 */
package app.profile;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NavigateBackAction implements Function0 {
    public final int type;
    public final Object target;

    public NavigateBackAction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            case 1:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            default:
                ((NavHostController) target).popBackStack();
                return Unit.INSTANCE;
        }
    }
}
