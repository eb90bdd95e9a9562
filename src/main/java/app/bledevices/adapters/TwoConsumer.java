package app.bledevices.adapters;

import nl.talririx.features.bledevices.models.data.two.TalririxTwo;

import z9.d_2;

/**
 * target must be a TwoBytesHandlerL. Each input is handed with it to consumeButtonEvent.
 */
public final class TwoConsumer implements d_2 {
    public final Object target;

    public TwoConsumer(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object input) {
        TalririxTwo.consumeButtonEvent((TwoBytesHandlerL) target, input);
    }
}
