/*
 * Handles a toggle by launching ToggleDisabledCountryJob in the view model's viewModelScope, using
 * the captured view model and sender. The Boolean argument is unboxed and then ignored, so
 * checking and unchecking start the same job.
 */
package app.composables2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import brivino.db.BriviNo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewModelEventLambda implements Function1 {
    public final BriviNo $sender;
    public final DisabledCountriesViewModel viewModel;

    public ViewModelEventLambda(DisabledCountriesViewModel viewModel, BriviNo sender) {
        this.viewModel = viewModel;
        this.$sender = sender;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        DisabledCountriesViewModel $this$toggleCountry$iv = this.viewModel;
        ViewModel viewModel = $this$toggleCountry$iv;
        BriviNo briviNo = this.$sender;
        // Mask 3 leaves the first two launch parameters, context and start, at their defaults.
        // Each call starts a new job, and the returned Job is not kept. viewModelScope cancels any
        // unfinished job when the view model is cleared.
        kotlinx.coroutines.BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null, new ToggleDisabledCountryJob($this$toggleCountry$iv, briviNo, null), 3, null);
        return Unit.INSTANCE;
    }
}
