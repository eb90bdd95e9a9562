/*
 * Assembles a card from five nested section bindings and a single ImageView under a
 * ConstraintLayout root. The class only holds references: each nested binding is already built
 * when it is passed in. getRoot returns only the outer root, not any section's root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ComposedCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeaderSectionBinding headerSection;

  @NonNull
  public final LinearTextBinding bodySection;

  @NonNull
  public final ProgressFooterBinding footerSection;

  @NonNull
  public final ButtonTextPairBinding actionSection;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TagSectionBinding tagSection;

  public ComposedCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderSectionBinding headerSection, @NonNull LinearTextBinding bodySection,
      @NonNull ProgressFooterBinding footerSection, @NonNull ButtonTextPairBinding actionSection,
      @NonNull ImageView icon, @NonNull TagSectionBinding tagSection) {
    this.rootView = rootView;
    this.headerSection = headerSection;
    this.bodySection = bodySection;
    this.footerSection = footerSection;
    this.actionSection = actionSection;
    this.icon = icon;
    this.tagSection = tagSection;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
