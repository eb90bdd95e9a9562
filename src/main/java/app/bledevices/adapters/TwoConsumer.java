/*
 * RxJava Consumer that hands each emitted item, with its target, to
 * TalririxTwo.consumeButtonEvent. The target must be a TwoBytesHandlerL, or the cast throws.
 */
package app.bledevices.adapters;

import nl.talririx.features.bledevices.models.data.two.TalririxTwo;

import io.reactivex.functions.Consumer;

public final class TwoConsumer implements Consumer {
    public final Object target;

    public TwoConsumer(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object input) {
        TalririxTwo.consumeButtonEvent((TwoBytesHandlerL) target, input);
    }
}
