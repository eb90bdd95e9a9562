package app.checkout;

import androidx.compose.runtime.MutableState;

import functions2.a_2;

import yb.b0_2;

/**
 * Id 0 flips a Boolean MutableState; any other id calls the target's invoke(). A target of the
 * wrong type fails with ClassCastException.
 */
public final class ToggleOrInvokeAction implements a_2 {

    public final Object target;
    public final int id;

    @Override
    public final Object invoke() {

        switch (id){

            case 0:

                MutableState state = (MutableState) target;

                // A null state value throws on unboxing.
                state.setValue(!(Boolean)state.getValue());

                return b0_2.a;

            default:

                ((a_2) target).invoke();

                return b0_2.a;
        }

    }

    public ToggleOrInvokeAction(Object target, int id){

        this.id = id;
        this.target = target;

        }

}
