package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding: the root and the views its users read. */
public final class TalveRaBottomsheetContentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout nightmodeconstraintlayout;

  @NonNull
  public final FrameLayout nestedscrollview;

  @NonNull
  public final Button multibutton;

  @NonNull
  public final FrameLayout textview;

  @NonNull
  public final View cursor;

  @NonNull
  public final View nightmodetextview1;

  @NonNull
  public final FrameLayout relativelayout;

  @NonNull
  public final View nightmodetextview2;

  @NonNull
  public final View view2;

  @NonNull
  public final Button imagebutton;

  @NonNull
  public final FrameLayout imageview;

  @NonNull
  public final View nightmodetextview3;

  @NonNull
  public final TextView nightmodeedittext;

  @NonNull
  public final View nightmodetextview7;

  @NonNull
  public final View nightmodetextview9;

  @NonNull
  public final View nightmodetextview10;

  @NonNull
  public final View nightmodetextview11;

  @NonNull
  public final Button multibutton1;

  @NonNull
  public final RecyclerView nightmoderecyclerview;

  @NonNull
  public final View nightmodetextview12;

  @NonNull
  public final View nightmodetextview13;

  @NonNull
  public final View nightmodetextview14;

  @NonNull
  public final FrameLayout bottomsheetScrollView;

  @NonNull
  public final View btnEdit;

  @NonNull
  public final TextView noteCounter;

  @NonNull
  public final EditText noteInput;

  @NonNull
  public final FrameLayout scrollView;

  public TalveRaBottomsheetContentBinding(@NonNull View rootView,
      @NonNull FrameLayout nightmodeconstraintlayout,
      @NonNull FrameLayout nestedscrollview,
      @NonNull Button multibutton,
      @NonNull FrameLayout textview,
      @NonNull View cursor,
      @NonNull View nightmodetextview1,
      @NonNull FrameLayout relativelayout,
      @NonNull View nightmodetextview2,
      @NonNull View view2,
      @NonNull Button imagebutton,
      @NonNull FrameLayout imageview,
      @NonNull View nightmodetextview3,
      @NonNull TextView nightmodeedittext,
      @NonNull View nightmodetextview7,
      @NonNull View nightmodetextview9,
      @NonNull View nightmodetextview10,
      @NonNull View nightmodetextview11,
      @NonNull Button multibutton1,
      @NonNull RecyclerView nightmoderecyclerview,
      @NonNull View nightmodetextview12,
      @NonNull View nightmodetextview13,
      @NonNull View nightmodetextview14,
      @NonNull FrameLayout bottomsheetScrollView,
      @NonNull View btnEdit,
      @NonNull TextView noteCounter,
      @NonNull EditText noteInput,
      @NonNull FrameLayout scrollView) {
    this.rootView = rootView;
    this.nightmodeconstraintlayout = nightmodeconstraintlayout;
    this.nestedscrollview = nestedscrollview;
    this.multibutton = multibutton;
    this.textview = textview;
    this.cursor = cursor;
    this.nightmodetextview1 = nightmodetextview1;
    this.relativelayout = relativelayout;
    this.nightmodetextview2 = nightmodetextview2;
    this.view2 = view2;
    this.imagebutton = imagebutton;
    this.imageview = imageview;
    this.nightmodetextview3 = nightmodetextview3;
    this.nightmodeedittext = nightmodeedittext;
    this.nightmodetextview7 = nightmodetextview7;
    this.nightmodetextview9 = nightmodetextview9;
    this.nightmodetextview10 = nightmodetextview10;
    this.nightmodetextview11 = nightmodetextview11;
    this.multibutton1 = multibutton1;
    this.nightmoderecyclerview = nightmoderecyclerview;
    this.nightmodetextview12 = nightmodetextview12;
    this.nightmodetextview13 = nightmodetextview13;
    this.nightmodetextview14 = nightmodetextview14;
    this.bottomsheetScrollView = bottomsheetScrollView;
    this.btnEdit = btnEdit;
    this.noteCounter = noteCounter;
    this.noteInput = noteInput;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
