package app.galvivio;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import app.sources.FallbackSource;

import javax.inject.Inject;

@StabilityInferred(parameters = 0)
public final class TripViewModel extends ViewModel {
    public final FallbackSource repository;
    public final kotlinx.coroutines.channels.Channel channel;
    public final kotlinx.coroutines.flow.Flow flow;

    @Inject
    public TripViewModel(FallbackSource repository) {
        this.repository = repository;
        // Channel exposed to observers as a flow.
        this.channel = kotlinx.coroutines.channels.ChannelKt.Channel$default(-2, null, null, 6, null);
        // The flow is built from the channel, so it must come after the channel is created.
        this.flow = kotlinx.coroutines.flow.FlowKt.receiveAsFlow(this.channel);
    }
}
