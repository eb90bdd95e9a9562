/*
 * Inflates a dialog layout and gathers its linear-layout root, a close text, two buttons and two
 * text views into one holder of final fields. inflate creates the view tree, then looks up each
 * child by id in a fixed order. The first missing view ends the search and produces a
 * NullPointerException that names that id's resource name, so a layout that does not match this
 * binding fails during inflation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

import rge.tech.usuarios.R;

public final class ConfirmationDialogBinding implements ViewBinding {
  @NonNull
  public final NightmodeLinearLayout rootView;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final MultiButton confirmButton;

  @NonNull
  public final MultiButton negativeButton;

  @NonNull
  public final NightmodeTextView messageText;

  @NonNull
  public final NightmodeTextView titleText;

  public ConfirmationDialogBinding(@NonNull final NightmodeLinearLayout rootView,
      @NonNull final TextView closeText,
      @NonNull final MultiButton confirmButton, @NonNull final MultiButton negativeButton,
      @NonNull final NightmodeTextView messageText, @NonNull final NightmodeTextView titleText) {
    this.rootView = rootView;
    this.closeText = closeText;
    this.confirmButton = confirmButton;
    this.negativeButton = negativeButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @NonNull
  public static ConfirmationDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the new root detached, so the caller must add
    // it to a window or container.
    final View rootView = inflater.inflate(R.layout.dialog_confirmation, null, false);
    // The cast assumes that the layout's root element is a NightmodeLinearLayout, and any other
    // root type throws ClassCastException before a single child is looked up.
    final NightmodeLinearLayout rootLayout = (NightmodeLinearLayout) rootView;
    // id is set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // A null lookup breaks out of this labelled block and skips the return, so reaching the return
    // means every view was found. Example: if the confirm button is absent, id holds
    // informationDialogConfirm when the break happens.
    missingId: {
      id = R.id.informationDialogClose;
      final TextView closeText =
          (TextView) ViewBindings.findChildViewById(rootView, R.id.informationDialogClose);
      if (closeText == null) {
        break missingId;
      }
      id = R.id.informationDialogConfirm;
      final MultiButton confirmButton =
          (MultiButton) ViewBindings.findChildViewById(rootView, R.id.informationDialogConfirm);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.informationDialogConfirmNegative;
      final MultiButton negativeButton = (MultiButton) ViewBindings.findChildViewById(rootView,
          R.id.informationDialogConfirmNegative);
      if (negativeButton == null) {
        break missingId;
      }
      id = R.id.informationDialogText;
      final NightmodeTextView messageText = (NightmodeTextView) ViewBindings.findChildViewById(
          rootView, R.id.informationDialogText);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.informationDialogTitle;
      final NightmodeTextView titleText = (NightmodeTextView) ViewBindings.findChildViewById(
          rootView, R.id.informationDialogTitle);
      if (titleText == null) {
        break missingId;
      }
      return new ConfirmationDialogBinding(rootLayout, closeText, confirmButton, negativeButton,
          messageText, titleText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
