/*
 * Function1 that passes each byte array, together with the held TalririxTwo owner, to
 * TalririxTwo.onButtonNotification and returns its result.
 */
package app.bledevices.adapters;

import nl.talririx.features.bledevices.models.data.two.TalririxTwo;

import kotlin.jvm.functions.Function1;

public final class TwoBytesHandlerL implements Function1 {
    public final TalririxTwo owner;

    public TwoBytesHandlerL(TalririxTwo owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object input) {
        return TalririxTwo.onButtonNotification(owner, (byte[]) input);
    }
}
