/*
 * Hilt-injected ViewModel that holds a FallbackSource and a buffered channel of destination lists,
 * which it exposes as a Flow.
 */
package app.galvivio;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import app.sources.FallbackSource;

import java.util.List;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import nl.talririx.fmcore.models.data.destinations.Destination;

import javax.inject.Inject;

@StabilityInferred(parameters = 0)
public final class TripViewModel extends ViewModel {
    public final FallbackSource repository;
    /**
     * Uses the default buffered capacity; with BufferOverflow.SUSPEND, senders suspend once the
     * buffer is full, and the null argument means no handler for undelivered elements.
     */
    public final Channel<List<Destination>> channel;
    public final Flow<List<Destination>> flow;

    @Inject
    public TripViewModel(FallbackSource repository) {
        this.repository = repository;
        // Channel exposed to observers as a flow.
        this.channel = ChannelKt.Channel(Channel.BUFFERED, BufferOverflow.SUSPEND, null);
        // receiveAsFlow fans out, so with several collectors each list reaches only one of them.
        this.flow = FlowKt.receiveAsFlow(this.channel);
    }
}
