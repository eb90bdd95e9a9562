/*
 * Inflates or binds a settings screen rooted at a ScrollView and holds its four spinners, four
 * texts, seek bar, button and two SettingsNormalLayout sections. Both inflate overloads end in
 * bind, which looks up all twelve child views by id and throws on the first one absent, so a
 * binding made by these factories has every field found. Callers either inflate the
 * settings_scroll layout through this class or pass an already inflated root to bind.
 */
package app.databinding;

import android.view.View;
import rge.tech.usuarios.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.nightmode.NightmodeSpinner;
import nl.talririx.views.settings.SettingsNormalLayout;

public final class SettingsScrollBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final NightmodeSpinner spinnerFirst;

  @NonNull
  public final NightmodeSpinner spinnerSecond;

  @NonNull
  public final NightmodeTextView textFirst;

  @NonNull
  public final NightmodeTextView textSecond;

  @NonNull
  public final NightmodeTextView textThird;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final MultiButton button;

  @NonNull
  public final SettingsNormalLayout settingsFirst;

  @NonNull
  public final SettingsNormalLayout settingsSecond;

  @NonNull
  public final NightmodeTextView textFourth;

  @NonNull
  public final NightmodeSpinner spinnerFourth;

  @NonNull
  public final NightmodeSpinner spinnerThird;

  public SettingsScrollBinding(@NonNull ScrollView rootView, @NonNull NightmodeSpinner spinnerFirst,
      @NonNull NightmodeSpinner spinnerSecond, @NonNull NightmodeTextView textFirst,
      @NonNull NightmodeTextView textSecond, @NonNull SettingsNormalLayout settingsFirst,
      @NonNull MultiButton button, @NonNull AppCompatSeekBar seekBar, @NonNull NightmodeTextView textThird,
      @NonNull SettingsNormalLayout settingsSecond, @NonNull NightmodeSpinner spinnerThird,
      @NonNull NightmodeTextView textFourth, @NonNull NightmodeSpinner spinnerFourth) {
    this.rootView = rootView;
    this.spinnerFirst = spinnerFirst;
    this.spinnerSecond = spinnerSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.settingsFirst = settingsFirst;
    this.button = button;
    this.seekBar = seekBar;
    this.textThird = textThird;
    this.settingsSecond = settingsSecond;
    this.spinnerThird = spinnerThird;
    this.textFourth = textFourth;
    this.spinnerFourth = spinnerFourth;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout_ attributes on the layout's root get no
   * parent LayoutParams to apply to. Use the three-argument form when the parent is known.
   */
  @NonNull
  public static SettingsScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null; with a null parent, addView throws
   * NullPointerException.
   */
  @NonNull
  public static SettingsScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, while a
    // non-null parent is still used to build LayoutParams for that root.
    View root = inflater.inflate(R.layout.settings_scroll, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if a lookup then fails, it stays attached to parent
      // while the exception propagates.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up the views of layout settings_scroll by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static SettingsScrollBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so missing can name it. For example, if the first
    // seven views exist but textThird does not, id is R.id.textThird when the throw happens.
    int id;
    id = R.id.spinnerFirst;
    // findChildViewById checks the descendants of rootView, not rootView itself, and returns null
    // when nothing matches. Its generic result is cast to the declared type, so a view with this
    // id but a different class throws ClassCastException.
    NightmodeSpinner spinnerFirst = ViewBindings.findChildViewById(rootView, id);
    if (spinnerFirst == null) {
      throw missing(rootView, id);
    }
    id = R.id.spinnerSecond;
    NightmodeSpinner spinnerSecond = ViewBindings.findChildViewById(rootView, id);
    if (spinnerSecond == null) {
      throw missing(rootView, id);
    }
    id = R.id.textFirst;
    NightmodeTextView textFirst = ViewBindings.findChildViewById(rootView, id);
    if (textFirst == null) {
      throw missing(rootView, id);
    }
    id = R.id.textSecond;
    NightmodeTextView textSecond = ViewBindings.findChildViewById(rootView, id);
    if (textSecond == null) {
      throw missing(rootView, id);
    }
    id = R.id.settingsFirst;
    SettingsNormalLayout settingsFirst = ViewBindings.findChildViewById(rootView, id);
    if (settingsFirst == null) {
      throw missing(rootView, id);
    }
    id = R.id.button;
    MultiButton button = ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      throw missing(rootView, id);
    }
    id = R.id.seekBar;
    AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
    if (seekBar == null) {
      throw missing(rootView, id);
    }
    id = R.id.textThird;
    NightmodeTextView textThird = ViewBindings.findChildViewById(rootView, id);
    if (textThird == null) {
      throw missing(rootView, id);
    }
    id = R.id.settingsSecond;
    SettingsNormalLayout settingsSecond = ViewBindings.findChildViewById(rootView, id);
    if (settingsSecond == null) {
      throw missing(rootView, id);
    }
    id = R.id.spinnerThird;
    NightmodeSpinner spinnerThird = ViewBindings.findChildViewById(rootView, id);
    if (spinnerThird == null) {
      throw missing(rootView, id);
    }
    id = R.id.textFourth;
    NightmodeTextView textFourth = ViewBindings.findChildViewById(rootView, id);
    if (textFourth == null) {
      throw missing(rootView, id);
    }
    id = R.id.spinnerFourth;
    NightmodeSpinner spinnerFourth = ViewBindings.findChildViewById(rootView, id);
    if (spinnerFourth == null) {
      throw missing(rootView, id);
    }
    // The lookups ran in constructor-argument order, so the values line up with its parameters.
    // The cast throws ClassCastException if the root is not a ScrollView.
    return new SettingsScrollBinding((ScrollView) rootView, spinnerFirst, spinnerSecond, textFirst, textSecond, settingsFirst, button, seekBar, textThird, settingsSecond, spinnerThird, textFourth, spinnerFourth);
  }

  /**
   * Resolves the id to its resource name so the message names the view, for example one ending in
   * id/seekBar when the seek bar is missing.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
