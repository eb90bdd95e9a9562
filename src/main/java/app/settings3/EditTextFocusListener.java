/*
 * Switches an editable settings field between an active look and a dimmed look as it gains or
 * loses focus. On focus the cursor goes to the end, and the field and its title take black by day
 * and white by night. On blur, both take alpha-reduced day and night colours. The current mode for
 * each repaint is read from ReportCache.isReported.
 */
package app.settings3;

import android.content.Context;
import android.view.View;

import app.config2.ReportCache;
import app.databinding.EditTextPanelBinding;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.nightmode.NightmodeEditText;
import nl.talririx.views.settings.SettingsEditTextWithoutButtonLayout;

import rge.tech.usuarios.R;

public final class EditTextFocusListener implements View.OnFocusChangeListener {
    public final NightmodeEditText editText;
    public final Context context;
    public final SettingsEditTextWithoutButtonLayout layout;

    public EditTextFocusListener(NightmodeEditText nightmodeEditText, Context context, SettingsEditTextWithoutButtonLayout settingsEditTextWithoutButtonLayout) {
        this.editText = nightmodeEditText;
        this.context = context;
        this.layout = settingsEditTextWithoutButtonLayout;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        EditTextPanelBinding editTextPanelBinding = this.layout.binding;
        int initState = SettingsEditTextWithoutButtonLayout.$stable;
        if (hasFocus) {
            NightmodeEditText nightmodeEditText = this.editText;
            Context context = this.context;
            // Placing the selection at the text length puts the cursor after the last character,
            // so typing appends.
            nightmodeEditText.setSelection(String.valueOf(nightmodeEditText.getText()).length());
            nightmodeEditText.dayTextColor = context.getColor(R.color.fm_black);
            // applyNightmode follows each colour change so the newly set colour shows at once; it
            // runs again after the night colour is set.
            nightmodeEditText.applyNightmode(ReportCache.isReported);
            nightmodeEditText.nightTextColor = context.getColor(R.color.fm_white);
            nightmodeEditText.applyNightmode(ReportCache.isReported);
            NightmodeTextView nightmodeTextView2 = editTextPanelBinding.titleText;
            // The title takes colour resource IDs, while the edit text takes colour ints already
            // resolved through context.getColor.
            nightmodeTextView2.setDayTextColor(R.color.fm_black);
            nightmodeTextView2.setNightTextColor(R.color.fm_white);
        } else {
            NightmodeEditText nightmodeEditText2 = this.editText;
            Context context2 = this.context;
            // The blurred colours are alpha-reduced variants, so the field reads as inactive in
            // either mode.
            nightmodeEditText2.dayTextColor = context2.getColor(R.color.fm_black_alpha_25);
            nightmodeEditText2.applyNightmode(ReportCache.isReported);
            nightmodeEditText2.nightTextColor = context2.getColor(R.color.fm_gray_2_aplha_50);
            nightmodeEditText2.applyNightmode(ReportCache.isReported);
            NightmodeTextView nightmodeTextView3 = editTextPanelBinding.titleText;
            nightmodeTextView3.setDayTextColor(R.color.fm_black_alpha_25);
            nightmodeTextView3.setNightTextColor(R.color.fm_gray_2_aplha_50);
        }
    }
}
