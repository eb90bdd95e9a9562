/*
 * Builds a settings row with a primary text and a check image. The constructor inflates the row,
 * adds it as this view's child, binds the required children into a LinearImageBinding and sets the
 * text. Clicks registered on this view are routed to the inner main layout.
 */
package app.settings3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBindings;

import app.databinding.LinearImageBinding;

import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.fmcore.views.nightmode.NightmodeView;
import nl.talririx.views.settings.SettingsLayout;

import rge.tech.usuarios.R;

@StabilityInferred(parameters = 0)
public final class CheckAndTextSettingsLayout extends SettingsLayout {
    public final LinearImageBinding binding;

    public CheckAndTextSettingsLayout(Context context, String str) {
        super(context);
        LayoutInflater from = LayoutInflater.from(context);
        // attachToRoot is false so the row can be added explicitly on the next line.
        View inflate = from.inflate(R.layout.view_settings_check_and_text, this, false);
        addView(inflate);
        // i always holds the ID being looked up, so a failed lookup names exactly the missing
        // view.
        int i = R.id.bottomSeparator;
        NightmodeView nightmodeView = (NightmodeView) ViewBindings.findChildViewById(inflate, R.id.bottomSeparator);
        // Each lookup nests inside the previous null check; the separator must exist but is not
        // stored in the binding.
        if (nightmodeView != null) {
            i = R.id.checked;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.checked);
            if (imageView != null) {
                i = R.id.mainLayout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.mainLayout);
                if (linearLayout != null) {
                    i = R.id.txtPrimary;
                    NightmodeTextView nightmodeTextView = (NightmodeTextView) ViewBindings.findChildViewById(inflate, R.id.txtPrimary);
                    if (nightmodeTextView != null) {
                        this.binding = new LinearImageBinding((NightmodeLinearLayout) inflate, imageView, linearLayout, nightmodeTextView);
                        nightmodeTextView.setText(str);
                        return;
                    }
                }
            }
        }
        // Reached only when a child is absent, e.g. no txtPrimary leaves i at R.id.txtPrimary,
        // whose resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void setOnClickListener(View.OnClickListener onClickListener) {
        // binding is always set here because the constructor throws rather than returning without
        // it.
        this.binding.mainLayout.setOnClickListener(onClickListener);
    }
}
