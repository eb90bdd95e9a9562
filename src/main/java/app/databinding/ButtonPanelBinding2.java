/*
 * Holds direct references to the views of a panel rooted at a NightmodeConstraintLayout: three
 * MultiButtons, an image, a footer and four text rows, the last five held as nested bindings. The
 * constructor only stores what it is given, so whoever builds it must already have found every
 * view; getRoot hands back the root for adding to a parent or window.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeImageView;

public final class ButtonPanelBinding2 implements ViewBinding {
  @NonNull
  public final NightmodeConstraintLayout rootView;

  @NonNull
  public final MultiButton firstButton;

  @NonNull
  public final FooterBinding footer;

  @NonNull
  public final TextOnlyBinding itemFour;

  @NonNull
  public final TextOnlyBinding itemOne;

  @NonNull
  public final TextOnlyBinding itemThree;

  @NonNull
  public final TextOnlyBinding itemTwo;

  @NonNull
  public final NightmodeImageView imageView;

  @NonNull
  public final MultiButton secondButton;

  @NonNull
  public final MultiButton thirdButton;

  /**
   * Parameter order differs from field order, and thirdButton comes well after the first two
   * buttons; the four TextOnlyBinding items share one type too, so passing any of them in the
   * wrong slot still compiles.
   */
  public ButtonPanelBinding2(@NonNull NightmodeConstraintLayout rootView,
      @NonNull MultiButton firstButton, @NonNull MultiButton secondButton, @NonNull
      NightmodeImageView imageView, @NonNull TextOnlyBinding itemOne, @NonNull TextOnlyBinding itemTwo,
      @NonNull FooterBinding footer, @NonNull MultiButton thirdButton, @NonNull TextOnlyBinding itemThree,
      @NonNull TextOnlyBinding itemFour) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.imageView = imageView;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.footer = footer;
    this.thirdButton = thirdButton;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
