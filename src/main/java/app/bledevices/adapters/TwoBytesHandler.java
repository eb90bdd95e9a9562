/*
 * Function1 that passes each byte array, together with the held TalririxTwo owner, to
 * TalririxTwo.onChargingNotification and returns its result.
 */
package app.bledevices.adapters;

import nl.talririx.features.bledevices.models.data.two.TalririxTwo;

import kotlin.jvm.functions.Function1;

public final class TwoBytesHandler implements Function1 {
    public final TalririxTwo owner;

    public TwoBytesHandler(TalririxTwo owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object input) {
        return TalririxTwo.onChargingNotification(owner, (byte[]) input);
    }
}
