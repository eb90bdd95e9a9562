/*
 * Holds the views of the achievement layout as final fields: a recycler list, five multi-size
 * value texts, two rows, a profile image, name and subtitle texts, and the scroll container. The
 * constructor takes thirteen views and assigns each one to its own field. topSpeedView has no
 * parameter of its own: it is a second name for fourthValueText, so writing to either changes the
 * same text on screen.
 */
package databinding;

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

/**
 * View binding of layout fragment_achievement, as AchievementFragment builds it: the list, the
 * statistics values and rows, the profile, and the scroll container. The top-speed value is the
 * fourth value (topSpeedView), which the reset dialog clears.
 */
public final class ListLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it keeps its NightmodeConstraintLayout type so callers can use it
   * without a cast.
   */
  @NonNull public final NightmodeConstraintLayout rootView;
  @NonNull public final NightmodeRecyclerView itemList;
  @NonNull public final NightModeMultiSizeTextView firstValueText;
  @NonNull public final NightModeMultiSizeTextView secondValueText;
  @NonNull public final NightmodeLinearLayout firstRow;
  @NonNull public final NightmodeLinearLayout secondRow;
  @NonNull public final NightmodeCircleImageView profileImage;
  @NonNull public final NightmodeTextView nameText;
  @NonNull public final NightmodeTextView subtitleText;
  @NonNull public final NightModeMultiSizeTextView thirdValueText;
  @NonNull public final NestedScrollView scrollContainer;
  @NonNull public final NightModeMultiSizeTextView fourthValueText;
  @NonNull public final NightModeMultiSizeTextView fifthValueText;
  /**
   * Filled from fourthValueText in the constructor, so this field and fourthValueText always refer
   * to the same object.
   */
  @NonNull public final NightModeMultiSizeTextView topSpeedView;

  /**
   * Several parameters share a type, such as the five value texts and the two rows, so swapping
   * two of them compiles; argument order alone decides which field gets which view.
   */
  public ListLayoutBinding(@NonNull NightmodeConstraintLayout rootView,
      @NonNull NightmodeRecyclerView itemList,
      @NonNull NightModeMultiSizeTextView firstValueText,
      @NonNull NightModeMultiSizeTextView secondValueText,
      @NonNull NightmodeLinearLayout firstRow,
      @NonNull NightmodeLinearLayout secondRow,
      @NonNull NightmodeCircleImageView profileImage,
      @NonNull NightmodeTextView nameText,
      @NonNull NightmodeTextView subtitleText,
      @NonNull NightModeMultiSizeTextView thirdValueText,
      @NonNull NestedScrollView scrollContainer,
      @NonNull NightModeMultiSizeTextView fourthValueText,
      @NonNull NightModeMultiSizeTextView fifthValueText) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.firstValueText = firstValueText;
    this.secondValueText = secondValueText;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.profileImage = profileImage;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.thirdValueText = thirdValueText;
    this.scrollContainer = scrollContainer;
    this.fourthValueText = fourthValueText;
    this.fifthValueText = fifthValueText;
    // Because of this alias, code that clears topSpeedView also clears the fourth statistics
    // value, and passing a different view as fourthValueText moves the top-speed text along with
    // it.
    this.topSpeedView = fourthValueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
