/*
 * View model that holds the application and an event channel which collectors read as a flow.
 */
package app.talvera.settings;

import android.app.Application;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

@StabilityInferred(parameters = 0)
public final class SharedEventViewModel extends ViewModel {
    public final Application application;
    public final kotlinx.coroutines.channels.Channel eventChannel;
    public final kotlinx.coroutines.flow.Flow eventFlow;

    @Inject
    public SharedEventViewModel(Application application) {
        this.application = application;
        // Created with the library's default channel settings.
        this.eventChannel = kotlinx.coroutines.channels.ChannelKt.Channel$default(0, null, null, 7, null);
        // receiveAsFlow gives each event to only one collector, and an event is consumed once it
        // has been received.
        this.eventFlow = kotlinx.coroutines.flow.FlowKt.receiveAsFlow(this.eventChannel);
    }
}
