/*
 * Gathers the views of a screen under a constraint-layout root that combines a recycler list, a
 * nested scroll view, a profile header and several value readouts. The header holds a circular
 * avatar image, a name and a subtitle. Five multi-size text views and two linear-layout rows
 * complete the set. The constructor stores the thirteen views it is given, and getRoot returns the
 * root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.nightmode.NightModeMultiSizeTextView;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.nightmode.NightmodeCircleImageView;
import nl.talririx.views.nightmode.NightmodeRecyclerView;

public final class ListLayoutBinding2 implements ViewBinding {
  @NonNull
  public final NightmodeConstraintLayout rootView;

  @NonNull
  public final NightmodeRecyclerView itemList;

  @NonNull
  public final NightModeMultiSizeTextView firstValueText;

  @NonNull
  public final NightModeMultiSizeTextView secondValueText;

  @NonNull
  public final NightmodeLinearLayout firstRow;

  @NonNull
  public final NightmodeLinearLayout secondRow;

  @NonNull
  public final NightmodeCircleImageView avatarImage;

  @NonNull
  public final NightmodeTextView nameText;

  @NonNull
  public final NightmodeTextView subtitleText;

  @NonNull
  public final NightModeMultiSizeTextView thirdValueText;

  /**
   * A NestedScrollView supports nested scrolling, so scroll events can be coordinated with nested
   * scrolling children.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final NightModeMultiSizeTextView fourthValueText;

  @NonNull
  public final NightModeMultiSizeTextView fifthValueText;

  /**
   * Five arguments share the NightModeMultiSizeTextView type, and their positions are not next to
   * each other. thirdValueText comes after subtitleText, and fourthValueText comes after
   * scrollContainer. The compiler will not catch a misplaced one, so count positions carefully
   * when calling.
   */
  public ListLayoutBinding2(@NonNull final NightmodeConstraintLayout rootView,
      @NonNull final NightmodeRecyclerView itemList,
      @NonNull final NightModeMultiSizeTextView firstValueText,
      @NonNull final NightModeMultiSizeTextView secondValueText,
      @NonNull final NightmodeLinearLayout firstRow, @NonNull final NightmodeLinearLayout secondRow,
      @NonNull final NightmodeCircleImageView avatarImage,
      @NonNull final NightmodeTextView nameText, @NonNull final NightmodeTextView subtitleText,
      @NonNull final NightModeMultiSizeTextView thirdValueText,
      @NonNull final NestedScrollView scrollContainer,
      @NonNull final NightModeMultiSizeTextView fourthValueText,
      @NonNull final NightModeMultiSizeTextView fifthValueText) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.firstValueText = firstValueText;
    this.secondValueText = secondValueText;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.thirdValueText = thirdValueText;
    this.scrollContainer = scrollContainer;
    this.fourthValueText = fourthValueText;
    this.fifthValueText = fifthValueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
