/*
 * Binds the grouped_info layout: a ConstraintLayout holding an icon, a title, two MultiButtons,
 * three texts, two constraint Groups and a divider. Callers either use one of the two inflate
 * methods, both of which end in bind, or call bind on a view they inflated themselves. bind
 * fetches each child by resource id in a fixed order. A binding object is returned only when every
 * one of the ten views was found.
 */
package app.databinding;

import android.view.View;
import rge.tech.usuarios.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.button.MultiButton;

public final class GroupedInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MultiButton firstButton;

  @NonNull
  public final MultiButton secondButton;

  /**
   * A ConstraintLayout Group applies its visibility to all the views it references, so toggling
   * one Group shows or hides several views at once.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final View divider;

  public GroupedInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull MultiButton firstButton,
      @NonNull MultiButton secondButton, @NonNull Group firstGroup, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull Group secondGroup,
      @NonNull View divider) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstGroup = firstGroup;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.secondGroup = secondGroup;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupedInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupedInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root itself rather than the
    // parent. When a parent is given, it still supplies the root's layout params.
    View root = inflater.inflate(R.layout.grouped_info, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root as the value passed to bind. This call needs a non-null
      // parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up the views of layout grouped_info by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static GroupedInfoBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the exception names exactly the view not found. For
    // example, if icon through thirdText exist but secondGroup does not, the message names
    // secondGroup.
    int id;
    id = R.id.icon;
    ImageView icon = ViewBindings.findChildViewById(rootView, id);
    if (icon == null) {
      throw missing(rootView, id);
    }
    id = R.id.titleText;
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      throw missing(rootView, id);
    }
    id = R.id.firstButton;
    MultiButton firstButton = ViewBindings.findChildViewById(rootView, id);
    if (firstButton == null) {
      throw missing(rootView, id);
    }
    id = R.id.secondButton;
    MultiButton secondButton = ViewBindings.findChildViewById(rootView, id);
    if (secondButton == null) {
      throw missing(rootView, id);
    }
    id = R.id.firstGroup;
    Group firstGroup = ViewBindings.findChildViewById(rootView, id);
    if (firstGroup == null) {
      throw missing(rootView, id);
    }
    id = R.id.firstText;
    TextView firstText = ViewBindings.findChildViewById(rootView, id);
    if (firstText == null) {
      throw missing(rootView, id);
    }
    id = R.id.secondText;
    TextView secondText = ViewBindings.findChildViewById(rootView, id);
    if (secondText == null) {
      throw missing(rootView, id);
    }
    id = R.id.thirdText;
    TextView thirdText = ViewBindings.findChildViewById(rootView, id);
    if (thirdText == null) {
      throw missing(rootView, id);
    }
    id = R.id.secondGroup;
    Group secondGroup = ViewBindings.findChildViewById(rootView, id);
    if (secondGroup == null) {
      throw missing(rootView, id);
    }
    id = R.id.divider;
    View divider = ViewBindings.findChildViewById(rootView, id);
    if (divider == null) {
      throw missing(rootView, id);
    }
    // The cast assumes the inflated root is a ConstraintLayout. The argument order must match the
    // constructor's parameter order, because several parameters share a type and a swap would
    // still compile.
    return new GroupedInfoBinding((ConstraintLayout) rootView, icon, titleText, firstButton, secondButton, firstGroup, firstText, secondText, thirdText, secondGroup, divider);
  }

  private static NullPointerException missing(View rootView, int id) {
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of a number.
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
