/*
 * Holds the views of a download dialog: a card with a background image and a circle, a title, a
 * description, a status text, a progress bar, a download button and a close area. The constructor
 * stores each argument under its long prefixed name and again under a short name, so both sets of
 * fields hold the very same objects and either set may be used. Both view and progressBar point at
 * the progress bar. getRoot returns rootView, which is a separate argument from
 * elbeNiaDialogDownloadRootView.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import nl.talririx.views.CircleBackgroundImageView;
import nl.talririx.views.SimpleProgressBar;

/** View binding of layout dialog_sound_pack_background_download: the root and the views its users read. */
public final class ElbeNiaDownloadBinding implements ViewBinding {
  /**
   * This is the view getRoot returns. The constructor takes it and elbeNiaDialogDownloadRootView
   * as two arguments, so whether they are the same layout depends on the caller.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView elbeNiaBackgroundImageDownload;

  @NonNull
  public final CircleBackgroundImageView elbeNiaDialogDownloadBackgroundCircle;

  @NonNull
  public final TextView elbeNiaDialogDownloadButton;

  @NonNull
  public final CardView elbeNiaDialogDownloadCardView;

  @NonNull
  public final FrameLayout elbeNiaDialogDownloadClose;

  @NonNull
  public final TextView elbeNiaDialogDownloadDescription;

  @NonNull
  public final SimpleProgressBar elbeNiaDialogDownloadProgressBar;

  /**
   * This view is not returned by getRoot and has no short name, so it can be read only through
   * this field.
   */
  @NonNull
  public final ConstraintLayout elbeNiaDialogDownloadRootView;

  @NonNull
  public final TextView elbeNiaDialogDownloadStatusText;

  @NonNull
  public final TextView elbeNiaDialogDownloadTitle;

  /** The same views under the names the dialog reads them by. */
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircleBackgroundImageView circle;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView downloadButton;

  @NonNull
  public final SimpleProgressBar progressBar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView title;

  /**
   * This is a second short name for the progress bar, holding the same object as progressBar and
   * elbeNiaDialogDownloadProgressBar.
   */
  @NonNull
  public final SimpleProgressBar view;

  public ElbeNiaDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView elbeNiaBackgroundImageDownload,
      @NonNull CircleBackgroundImageView elbeNiaDialogDownloadBackgroundCircle,
      @NonNull TextView elbeNiaDialogDownloadButton,
      @NonNull CardView elbeNiaDialogDownloadCardView,
      @NonNull FrameLayout elbeNiaDialogDownloadClose,
      @NonNull TextView elbeNiaDialogDownloadDescription,
      @NonNull SimpleProgressBar elbeNiaDialogDownloadProgressBar,
      @NonNull ConstraintLayout elbeNiaDialogDownloadRootView,
      @NonNull TextView elbeNiaDialogDownloadStatusText,
      @NonNull TextView elbeNiaDialogDownloadTitle) {
    this.rootView = rootView;
    this.elbeNiaBackgroundImageDownload = elbeNiaBackgroundImageDownload;
    this.elbeNiaDialogDownloadBackgroundCircle = elbeNiaDialogDownloadBackgroundCircle;
    this.elbeNiaDialogDownloadButton = elbeNiaDialogDownloadButton;
    this.elbeNiaDialogDownloadCardView = elbeNiaDialogDownloadCardView;
    this.elbeNiaDialogDownloadClose = elbeNiaDialogDownloadClose;
    this.elbeNiaDialogDownloadDescription = elbeNiaDialogDownloadDescription;
    this.elbeNiaDialogDownloadProgressBar = elbeNiaDialogDownloadProgressBar;
    this.elbeNiaDialogDownloadRootView = elbeNiaDialogDownloadRootView;
    this.elbeNiaDialogDownloadStatusText = elbeNiaDialogDownloadStatusText;
    this.elbeNiaDialogDownloadTitle = elbeNiaDialogDownloadTitle;
    // The short names are filled after the long ones, from the same arguments. Adding a view means
    // adding both assignments; otherwise the final short field stays unassigned and the class does
    // not compile.
    this.backgroundImage = elbeNiaBackgroundImageDownload;
    this.cardView = elbeNiaDialogDownloadCardView;
    this.circle = elbeNiaDialogDownloadBackgroundCircle;
    this.closeButton = elbeNiaDialogDownloadClose;
    this.description = elbeNiaDialogDownloadDescription;
    this.downloadButton = elbeNiaDialogDownloadButton;
    this.progressBar = elbeNiaDialogDownloadProgressBar;
    this.statusText = elbeNiaDialogDownloadStatusText;
    this.title = elbeNiaDialogDownloadTitle;
    // The progress bar is stored under three names, so setting progress through any of them
    // updates the one view.
    this.view = elbeNiaDialogDownloadProgressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
