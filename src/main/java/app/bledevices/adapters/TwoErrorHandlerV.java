/*
 * Function1 that forwards a Throwable and the held TalririxTwo owner to TalririxTwo.onButtonError
 * and returns its result; any other input fails the cast.
 */
package app.bledevices.adapters;

import nl.talririx.features.bledevices.models.data.two.TalririxTwo;

import kotlin.jvm.functions.Function1;

public final class TwoErrorHandlerV implements Function1 {
    public final TalririxTwo owner;

    public TwoErrorHandlerV(TalririxTwo owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object input) {
        return TalririxTwo.onButtonError(owner, (Throwable) input);
    }
}
