/*
 * Empty ViewModel with no state or behaviour of its own; the constructor does nothing.
 */
package app.telmetro;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

@StabilityInferred(parameters = 0)
public final class BriviNoViewModel extends ViewModel {

    public BriviNoViewModel() {
    }
}
