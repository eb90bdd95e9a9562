/*
 * Runs one of two actions on a stored target. With id 0 it flips a Boolean MutableState; with any
 * other id it calls the target as a Function0.
 */
package app.checkout;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ToggleOrInvokeAction implements Function0 {

    public final Object target;
    public final int id;

    @Override
    public final Object invoke() {

        switch (id){

            case 0:

                MutableState state = (MutableState) target;

                // true becomes false and false becomes true. Unboxing throws NullPointerException
                // if the state holds null, and the cast fails if it holds a non-Boolean.
                state.setValue(!(Boolean)state.getValue());

                return Unit.INSTANCE;

            default:

                ((Function0) target).invoke();

                return Unit.INSTANCE;
        }

    }

    public ToggleOrInvokeAction(Object target, int id){

        this.id = id;
        this.target = target;

        }

}
