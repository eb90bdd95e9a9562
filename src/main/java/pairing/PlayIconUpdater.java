/*
 * Callback taking a Boolean that sets the given ImageView back to the dark play drawable.
 */
package pairing;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import nl.talririx.features.bledevices.views.fragments.pairing.TalririxDevicePairingWarningsFragment;
import rge.tech.usuarios.R;

public final class PlayIconUpdater implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
  public final TalririxDevicePairingWarningsFragment fragment;
  
  public final ImageView icon;
  
  public PlayIconUpdater(TalririxDevicePairingWarningsFragment paramTalririxDevicePairingWarningsFragment, ImageView paramImageView) {
    this.fragment = paramTalririxDevicePairingWarningsFragment;
    this.icon = paramImageView;
  }
  
  @Override
  public final kotlin.Unit invoke(Boolean paramObject) {
    // The flag is only unboxed: a null argument throws NullPointerException, and true and false
    // lead to the same result.
    paramObject.booleanValue();
    // With a null icon the callback changes nothing and still returns Unit.
    ImageView imageView = this.icon;
    // Reset the icon to the play state once playback has ended
    if (imageView != null)
      imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_play_dark)); 
    return kotlin.Unit.INSTANCE;
  }
}
