/*
 * Keeps the settings header's root and its children, including a test-sound row with its icon and
 * info text, as final fields for the header's users. It does no lookup: the constructor receives
 * the views ready-made, and getRoot hands back the root as a plain View.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

/** View binding: the root and the views its users read. */
public final class SettingsHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivTestSound;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView tvTestSoundInfo;

  @NonNull
  public final NightmodeTextView txt;

  @NonNull
  public final LinearLayout vTestSound;

  public SettingsHeaderBinding(@NonNull View rootView,
      @NonNull ImageView ivTestSound,
      @NonNull RelativeLayout contentLayout,
      @NonNull TextView tvTestSoundInfo,
      @NonNull NightmodeTextView txt,
      @NonNull LinearLayout vTestSound) {
    // Nothing is checked here beyond the annotations, which do not stop a null at run time;
    // callers rely on each field being set.
    this.rootView = rootView;
    this.ivTestSound = ivTestSound;
    this.contentLayout = contentLayout;
    this.tvTestSoundInfo = tvTestSoundInfo;
    this.txt = txt;
    this.vTestSound = vTestSound;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
