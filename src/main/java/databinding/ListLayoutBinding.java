package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;

/** View binding of layout fragment_achievement: the root and the views its users read. */
public final class ListLayoutBinding implements ViewBinding {
  @NonNull
  public final NightmodeConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView firstValueText;

  @NonNull
  public final TextView secondValueText;

  @NonNull
  public final View firstRow;

  @NonNull
  public final View secondRow;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView thirdValueText;

  @NonNull
  public final FrameLayout scrollContainer;

  @NonNull
  public final TextView fourthValueText;

  @NonNull
  public final TextView fifthValueText;

  @NonNull
  public final FrameLayout topSpeedView;

  public ListLayoutBinding(@NonNull NightmodeConstraintLayout rootView,
      @NonNull RecyclerView itemList,
      @NonNull TextView firstValueText,
      @NonNull TextView secondValueText,
      @NonNull View firstRow,
      @NonNull View secondRow,
      @NonNull ImageView profileImage,
      @NonNull TextView nameText,
      @NonNull TextView subtitleText,
      @NonNull TextView thirdValueText,
      @NonNull FrameLayout scrollContainer,
      @NonNull TextView fourthValueText,
      @NonNull TextView fifthValueText,
      @NonNull FrameLayout topSpeedView) {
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
    this.topSpeedView = topSpeedView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
