/*
 * Passes each onChanged call, with its flags and value unaltered, to the listener given at
 * construction.
 */
package app.feature.payment;

import accountactions.FlagListener;

/**
 * Forwards each flag change to the wrapped listener.
 */
public final class ForwardingListener implements FlagListener {

    /**
     * Set only in the constructor; a null delegate makes every onChanged call throw
     * NullPointerException.
     */
    public final FlagListener delegate;

    public ForwardingListener(FlagListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onChanged(int flags, boolean value) {
        delegate.onChanged(flags, value);
    }
}
