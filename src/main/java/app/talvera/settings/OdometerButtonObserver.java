/*
 * Observes an integer value for the odometer settings screen and shows the form's button only when
 * that value is above zero.
 */
package app.talvera.settings;

import androidx.lifecycle.Observer;

import app.core.coroutines.ViewUtils;
import app.databinding.ScrollFormBinding;
import nl.talririx.features.talvera.main.settings.TalveRaOdometerSettingFragment;
import nl.talririx.fmcore.views.button.MultiButton;

public final class OdometerButtonObserver implements Observer {
    public final TalveRaOdometerSettingFragment fragment;

    public OdometerButtonObserver(TalveRaOdometerSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer num = (Integer) obj;
        ScrollFormBinding binding = (ScrollFormBinding) this.fragment.getBinding();
        // The binding and the button can be null once the view is gone, and the update is then
        // skipped; e.g. a value of 0 hides the button and 3 shows it.
        if (binding != null) {
            MultiButton multiButton = binding.button;
            if (multiButton != null) {
                ViewUtils.setVisible(multiButton, num.intValue() > 0, true);
            }
        }
    }
}
