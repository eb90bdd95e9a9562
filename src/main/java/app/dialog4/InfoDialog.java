package app.dialog4;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBinding;

import app.core.coroutines.DpConversionsKt;
import app.core.coroutines.ViewUtils;
import app.databinding.ActionPanelBinding;

import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

import dorneDor.DorneDorAction;

import ui.dialog.BindingDialog;

/**
 * Generic dialog implementation for displaying information to the user and allowing them to take action.
 * This can be configured via the following params...
 *
 * @param title The header text; the header is hidden when it has no text.
 * @param primaryText The text on the button. This field can be omitted.
 * @param secondaryText The text on the cancel text field. This field can be omitted.
 * @param showSecondary Whether to actually display the cancel text field.
 * @param onConfirm Action to take when clicking the button
 */
@StabilityInferred(parameters = 0)
public final class InfoDialog extends BindingDialog<ActionPanelBinding> {
    public String title;
    public String primaryText;
    public String secondaryText;
    public DorneDorAction onConfirm;
    public boolean showSecondary;

    public InfoDialog() {
        super((Context) null, 0);
        // This constructor is not meant to be used and always fails.
        throw null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (window != null) {
            // Color 0 is fully transparent, so the window draws no background of its own.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        ActionPanelBinding binding = this.binding;
        // With a null binding, none of the views below are configured.
        if (binding != null) {
            MultiButton actionButton = binding.actionButton;
            View suggestionTitle = binding.suggestionTitle;
            NightmodeTextView header = binding.primaryText;
            TextView suggestionSubtitle = binding.labelText;
            if (!this.showSecondary) {
                // The cancel text takes no space when showSecondary is false.
                suggestionSubtitle.setVisibility(View.GONE);
            }

            // The suggestion title is always hidden in this dialog, whatever the layout sets.
            suggestionTitle.setVisibility(View.GONE);
            ViewUtils.applyOffset(header, DpConversionsKt.dpToPixels(32));
            String value = this.title;
            if (value != null) {
                header.setText((CharSequence)value);
            }

            // Checked after applying title, so a null title keeps the layout's own text. The
            // header is hidden only when that text is null or empty.
            CharSequence headerText = header.getText();
            if (headerText == null || headerText.length() == 0) {
                header.setVisibility(View.GONE);
            }

            // Null texts leave the layout's default text in place.
            value = this.primaryText;
            if (value != null) {
                actionButton.setText(value);
            }

            value = this.secondaryText;
            if (value != null) {
                suggestionSubtitle.setText(value);
            }

            DorneDorAction confirmAction = this.onConfirm;
            // Without onConfirm, no click listener is set on the button here.
            if (confirmAction != null) {
                actionButton.setOnClickListener(new ConfirmClickListener(confirmAction, this));
            }

            // Kind 0 makes a click on the cancel text cancel this dialog.
            suggestionSubtitle.setOnClickListener(new DispatchClickListener(this, 0));
        }

    }

    public InfoDialog(Context context, ViewBinding binding) {
        super(context, (ActionPanelBinding) binding);
    }
}
