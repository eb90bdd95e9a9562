package pairing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

import nl.talririx.features.bledevices.views.fragments.pairing.TalririxDevicePairingReviewFragment;
import nl.talririx.features.talvera.main.AddTripDetailsActivity;
import nl.talririx.fmx.activities.main.MainActivity;
import nl.talririx.triphistory.domain.model.FMTrip;
import torvivia.TalveRaViewModel;
import torvivia.UpdateTripCoroutine;

/**
 * Click listener shared by two screens: it closes the pairing review screen and returns the user to the main screen,
 * or saves the detour distance and type of the trip being edited.
 */
public final class TripDetailsClickListener implements View.OnClickListener {
    /**
     * 0 leaves the pairing review screen; any other value saves the edited trip. The target is the
     * review fragment for 0, otherwise AddTripDetailsActivity.
     */
    public final int kind;
    public final Object target;

    public TripDetailsClickListener(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                TalririxDevicePairingReviewFragment reviewFragment = (TalririxDevicePairingReviewFragment) target;
                Activity activity = reviewFragment.getActivity();
                // The current activity is finished before MainActivity starts, so it is not left
                // behind in the back stack.
                if (activity != null) {
                    activity.finish();
                }
                Intent intent = new Intent(reviewFragment.getContext(), MainActivity.class);
                // A MainActivity already at the top of the stack gets
                // the intent instead of a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                reviewFragment.startActivity(intent);
                break;
            default:
                AddTripDetailsActivity addTripDetails = (AddTripDetailsActivity) target;
                int stability = AddTripDetailsActivity.$stable;
                View inputView = addTripDetails.getBinding().secondPanel.extraKilometersEditText;
                Context context = inputView.getContext();
                // A null context or a service that is not an InputMethodManager skips hiding the
                // keyboard.
                Object systemService = context != null ? context.getSystemService("input_method") : null;
                InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                if (inputMethodManager != null) {
                    // Flag 2 is HIDE_NOT_ALWAYS, so a keyboard shown with SHOW_FORCED stays open.
                    inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), 2);
                }
                TalveRaViewModel addTripDetailsViewModel = addTripDetails.getViewModel();
                CharSequence text = addTripDetails.getBinding().secondPanel.extraKilometersEditText.getText();
                // Null or empty text saves a detour of 0.0 km; otherwise the text is parsed, e.g.
                // "12.5" gives 12.5. Text that is not a number saves nothing.
                double detourKm = 0.0d;
                if (text != null && text.length() != 0) {
                    try {
                        detourKm = Double.parseDouble(String.valueOf(addTripDetails.getBinding().secondPanel.extraKilometersEditText.getText()));
                    } catch (NumberFormatException e) {
                        return;
                    }
                }
                addTripDetails.getBinding().firstButton.startLoadingAnimation();
                // Only the first trip is updated; a null or empty list leaves every trip
                // unchanged.
                List<FMTrip> list = addTripDetailsViewModel.trips.getValue();
                if (list != null) {
                    FMTrip fmTrip = kotlin.collections.CollectionsKt.firstOrNull(list);
                    if (fmTrip != null) {
                        fmTrip.setPrivateDetourDistanceKm(detourKm);
                        fmTrip.setType(addTripDetailsViewModel.tripType.getValue());
                        // saves the trip in the view model's scope
                        kotlinx.coroutines.BuildersKt.launch$default(ViewModelKt.getViewModelScope(addTripDetailsViewModel), null, null, (kotlin.jvm.functions.Function2) (scope, continuation) -> new UpdateTripCoroutine(addTripDetailsViewModel, fmTrip).run((kotlin.coroutines.Continuation) continuation), 3, null);
                    }
                }
                break;
        }
    }
}
