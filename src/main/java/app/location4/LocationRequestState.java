/*
 * Holds one provider-disabled listener fixed at construction, plus a mutable active flag, state
 * and timestamp that other code reads and writes.
 */
package app.location4;

import app.core.async.d2_2;

public final class LocationRequestState {
    public boolean active;
    public final ProviderDisabledAction listener;
    public d2_2 state;
    public long timestamp;

    public LocationRequestState(ProviderDisabledAction listener) {
        this.listener = listener;
    }
}
