/*
 * Holds the views of a details panel: its linear-layout root and 22 further fields, one of which
 * is a nested AppBarBinding for a header. The other fields are two buttons, three dividers, a
 * title, three labels, seven value texts and five row layouts. The constructor takes them all by
 * position and stores each one unchanged. Nothing here inflates or looks up views, so a caller
 * must match every argument to its parameter by position; many of them share a type, and a swapped
 * pair would still compile.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public final class DetailsPanelBinding implements ViewBinding {
  @NonNull
  public final NightmodeLinearLayout rootView;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final View dividerOne;

  /**
   * This field is a nested binding object rather than a view, so the header's views are reached
   * through its own fields.
   */
  @NonNull
  public final AppBarBinding includedHeader;

  @NonNull
  public final NightmodeTextView titleText;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final NightmodeTextView valueOne;

  @NonNull
  public final NightmodeTextView valueTwo;

  @NonNull
  public final NightmodeTextView valueThree;

  @NonNull
  public final NightmodeTextView valueFour;

  @NonNull
  public final NightmodeTextView valueFive;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final NightmodeTextView valueSix;

  @NonNull
  public final NightmodeTextView valueSeven;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final View dividerThree;

  /**
   * Arguments map to fields in declaration order. For example, the sixth argument is titleText,
   * the ninth is valueOne and the fifteenth is valueSix, which comes after labelThree rather than
   * after valueFive.
   */
  public DetailsPanelBinding(@NonNull final NightmodeLinearLayout rootView,
      @NonNull final AppCompatButton firstButton,
      @NonNull final AppCompatButton secondButton, @NonNull final View dividerOne,
      @NonNull final AppBarBinding includedHeader, @NonNull final NightmodeTextView titleText,
      @NonNull final TextView labelOne, @NonNull final TextView labelTwo,
      @NonNull final NightmodeTextView valueOne, @NonNull final NightmodeTextView valueTwo,
      @NonNull final NightmodeTextView valueThree, @NonNull final NightmodeTextView valueFour,
      @NonNull final NightmodeTextView valueFive, @NonNull final TextView labelThree,
      @NonNull final NightmodeTextView valueSix, @NonNull final NightmodeTextView valueSeven,
      @NonNull final LinearLayout rowOne, @NonNull final LinearLayout rowTwo,
      @NonNull final LinearLayout rowThree, @NonNull final View dividerTwo,
      @NonNull final LinearLayout rowFour, @NonNull final LinearLayout rowFive,
      @NonNull final View dividerThree) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.dividerOne = dividerOne;
    this.includedHeader = includedHeader;
    this.titleText = titleText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
    this.labelThree = labelThree;
    this.valueSix = valueSix;
    this.valueSeven = valueSeven;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.dividerTwo = dividerTwo;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.dividerThree = dividerThree;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the linear-layout root; the row layouts and dividers are reached only through their
    // own fields.
    return rootView;
  }
}
