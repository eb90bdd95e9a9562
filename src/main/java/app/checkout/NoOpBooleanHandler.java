package app.checkout;

import functions2.l_2;

import yb.b0_2;

/**
 * Takes a value and ignores it. Use it where a callback is required but nothing should happen.
 */
public final class NoOpBooleanHandler implements l_2 {

    @Override
    public final Object invoke(Object isChecked) {
        return b0_2.a;
    }

}
