/*
 * View model for the trip-logging screen. It exposes the dash trip-logging preference as a
 * StateFlow and as LiveData, and derives a warning status from subscription state, TalveRa
 * enablement and that preference. One-off events go through a buffered channel that consumers read
 * as a flow. Two collectors launched in the constructor run in viewModelScope, so they are
 * cancelled when the view model is cleared. Constructor order matters because getWarningStatus
 * reads loggingEnabledState, so the state flow has to exist before the initial warning is
 * computed.
 */
package nl.talririx.features.talvera.main;

import android.app.Application;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.channels.ChannelKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingStarted;

import javax.inject.Inject;

import nl.talririx.models.enums.TalveRaSettingType;
import nl.talririx.models.enums.TalveRaWarningStatus;
import nl.talririx.triphistory.domain.model.FMTrip;


import app.settings2.PreferencesStore;

import app.talvera.support.TalveRaHelper;

import app.sync.BackgroundSyncCoordinator;

import app.dallario.AppDependencies;

import torvivia.ActiveStateCollector;
import torvivia.TalveRaPreferenceObserver;
import torvivia.TripStateCollector;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlinx.coroutines.BuildersKt;

@StabilityInferred(parameters = 0)
public final class TalveRaViewModel extends ViewModel {
   public final Application application;
   public final AppDependencies tripRepository;
   public final StateFlow loggingEnabledState;
   public String query;
   public final kotlinx.coroutines.flow.Flow eventFlow;
   public final kotlinx.coroutines.channels.Channel eventChannel;
   public final kotlinx.coroutines.flow.Flow talveRaFlow;
   public final MutableLiveData<TalveRaSettingType> settingType;
   public final MutableLiveData<FMTrip> currentTrip;
   public final MutableLiveData<String> title;
   // The trip-logging warning shown above the tabs; the collectors below republish it when the
   // dash setting or a Pro/TalveRa preference changes.
   public final MutableLiveData<TalveRaWarningStatus> warningStatus;

   @Inject
   public TalveRaViewModel(Application application, AppDependencies tripRepository, BackgroundSyncCoordinator backgroundSyncCoordinator, PreferencesStore preferences) {
      this.application = application;
      this.tripRepository = tripRepository;
      this.settingType = new MutableLiveData<>();
      this.currentTrip = new MutableLiveData<>();
      this.title = new MutableLiveData<>("");
      // Capacity -2 is Channel.BUFFERED, so sends queue up to the default buffer size instead of
      // suspending at once. The mask 6 leaves overflow handling and undelivered-element handling
      // at their defaults.
      this.eventChannel = ChannelKt.Channel$default(-2, null, null, 6, null);
      // receiveAsFlow delivers each event to only one collector, so an event is consumed once
      // rather than replayed.
      this.eventFlow = FlowKt.receiveAsFlow(this.eventChannel);
      // WhileSubscribed with mask 3 uses a stop timeout of 0 ms and the default replay expiration.
      // Upstream collection stops as soon as the last subscriber leaves, and the value holds
      // Boolean.FALSE until the preference emits.
      this.loggingEnabledState = FlowKt.stateIn(preferences.useTripHistoryOnDash.asFlow(), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed$default(SharingStarted.Companion, 0L, 0L, 3, null), Boolean.FALSE);
      this.talveRaFlow = new TalveRaPreferenceObserver(this).getFlow();
      // Needs loggingEnabledState already assigned. Because nothing has collected the state flow
      // yet at this point, its value here is normally the initial false.
      this.warningStatus = new MutableLiveData<>(getWarningStatus());
      this.query = "";
      // Started only after every field has been assigned, because each collector is handed this
      // view model.
      BuildersKt.launch$default(ViewModelKt.getViewModelScope(this), null, null, new TripStateCollector(this, null), 3, null);
      BuildersKt.launch$default(ViewModelKt.getViewModelScope(this), null, null, new ActiveStateCollector(this, null), 3, null);
   }

   /** Whether trip logging is switched on (the dash setting), as a LiveData the settings screen observes. */
   public final androidx.lifecycle.LiveData<Boolean> getIsLoggingEnabled() {
      // Mask 3 keeps the default context and the 5-second timeout. Each call builds a new LiveData
      // that keeps collecting for 5 seconds after its last observer goes inactive.
      return androidx.lifecycle.FlowLiveDataConversions.asLiveData$default(this.loggingEnabledState, null, 0L, 3, null);
   }

   // an ended subscription takes precedence over logging being switched off
   public final TalveRaWarningStatus getWarningStatus() {
      Application app = this.application;
      if (TalveRaHelper.isSubscriptionEnded(app)) {
         return TalveRaWarningStatus.SUBSCRIPTION_ENDED_TRIP_LOGGING;
      }
      // Example: subscription still active, TalveRa disabled and the preference false gives
      // TURNED_OFF_LOGGING_TRIPS. If TalveRa is enabled or the preference is true, the result is
      // NO_WARNING.
      if (!TalveRaHelper.isTalveRaEnabled(app) && !((Boolean) this.loggingEnabledState.getValue())) {
         return TalveRaWarningStatus.TURNED_OFF_LOGGING_TRIPS;
      }
      return TalveRaWarningStatus.NO_WARNING;
   }

   @StabilityInferred(
      parameters = 1
   )
   public abstract static class TalveRaEvent {

      @StabilityInferred(
         parameters = 1
      )
      public static final class ShowActivatedScreen extends TalveRaViewModel.TalveRaEvent {
         /**
          * Shared stateless instance, so senders need not allocate a new event each time.
          */
         public static final TalveRaViewModel.TalveRaEvent.ShowActivatedScreen INSTANCE = new TalveRaViewModel.TalveRaEvent.ShowActivatedScreen();

         public final boolean equals(Object other) {
            // Equality is by type, so any other ShowActivatedScreen object also equals INSTANCE.
            return this == other ? true : other instanceof TalveRaViewModel.TalveRaEvent.ShowActivatedScreen;
         }

         public final int hashCode() {
            // Constant, which keeps hashCode consistent with the type-based equals.
            return 729765664;
         }

         public final String toString() {
            // This text differs from the class name, so logs show ShowTalveRaActivatedScreen.
            return "ShowTalveRaActivatedScreen";
         }
      }
   }
}
