/*
 * One-argument callback with two behaviors chosen by $r8$classId. Id 0 treats the argument as a
 * country code: it saves it as the preferred country, reloads data for that country and the view
 * model's current date, updates the selected country and dismisses the sheet. Any other id treats
 * the argument as a CustomTabsSession and opens the captured Uri in a custom tab. The captured
 * Object is a sheet in the first case and a Uri in the second, so each id must be paired with
 * matching types.
 */
package app.obvitra;

import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsSession;

import app.pribetra.PribeTraListViewModel;
import app.providers.PribeTraDialog;
import app.settings5.CustomTabsHelper;
import app.settings5.PreferenceKeys;
import kotlin.jvm.functions.Function1;

import nl.talririx.features.pribetra.views.activities.PribeTraActivity;

import kotlin.Unit;

public final class PribeTraCallback implements Function1 {
    public final int $r8$classId;
    public final Context $context;
    public final Object $this$onSpeedTrapCountryListChanged;

    public PribeTraCallback(int i, Context context, Object obj) {
        this.$r8$classId = i;
        this.$context = context;
        this.$this$onSpeedTrapCountryListChanged = obj;
    }

    /** The country pick of the history's country sheet (PribeTraToolbarAction): branch 0. */
    public PribeTraCallback(Context context, Object obj) {
        this(0, context, obj);
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                // Branch 0 needs the context to be a PribeTraActivity, the captured object to be a
                // PribeTraDialog and the argument to be an Integer; otherwise the casts throw
                // ClassCastException.
                PribeTraActivity this_onSpeedTrapCountryListChanged = (PribeTraActivity) this.$context;
                com.google.android.material.bottomsheet.BottomSheetDialogFragment sheet = (PribeTraDialog) this.$this$onSpeedTrapCountryListChanged;
                int intValue = ((Integer) obj).intValue();
                PribeTraListViewModel pribeTraListViewModel = this_onSpeedTrapCountryListChanged.getViewModel();
                // Saving the preference first keeps the stored country and the freshly loaded data
                // on the same value.
                PreferenceKeys.pribeTraCountry.putInt(intValue, pribeTraListViewModel.getApplication());
                pribeTraListViewModel.loadMidaLix(pribeTraListViewModel.getApplication(), intValue, pribeTraListViewModel.getCurrentDate());
                pribeTraListViewModel._selectedCountry.setValue(intValue);
                sheet.dismiss();
                break;
            default:
                Uri finalUri = (Uri) this.$this$onSpeedTrapCountryListChanged;
                // The default branch needs a CustomTabsSession argument and a Uri capture; both go
                // to CustomTabsHelper together with the captured context.
                CustomTabsHelper.openCustomTab(this.$context, (CustomTabsSession) obj, finalUri);
                break;
        }
        return Unit.INSTANCE;
    }
}
