/*
 * Click handler that updates the stored data through TalveRaHelper with a true flag, then has the
 * fragment's view model push its warning status to observers again.
 */
package torvivia;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.talvera.support.TalveRaHelper;

import nl.talririx.features.talvera.main.TalveRaMainFragment;
import nl.talririx.features.talvera.main.TalveRaViewModel;

public final class TalveRaToggleClickListener implements View.OnClickListener {
   public final Context context;
   public final TalveRaMainFragment fragment;

   public TalveRaToggleClickListener(Context context, TalveRaMainFragment fragment) {
      this.context = context;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      TalveRaHelper.updateTalveRaData(this.context, true);
      // The Kotlin Lazy builds the view model on first access, so the first click may create it.
      TalveRaViewModel viewModel = this.fragment.viewModelLazy.getValue();
      // Republish the current warning status.
      viewModel.warningStatus.setValue(viewModel.getWarningStatus());
   }
}
