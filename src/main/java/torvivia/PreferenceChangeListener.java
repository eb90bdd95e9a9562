/*
 * Bridges SharedPreferences callbacks into a coroutine channel so a consumer can receive changes
 * as a stream.
 */
package torvivia;

import android.content.SharedPreferences;

import kotlin.Pair;

/**
 * Forwards each preference change as a (preferences, key) pair to the channel.
 */
public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
   public final kotlinx.coroutines.channels.SendChannel channel;

   public PreferenceChangeListener(kotlinx.coroutines.channels.SendChannel channel) {
      this.channel = channel;
   }

   @Override
   public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
      Pair pair = new Pair<>(preferences, key);
      // trySend does not suspend inside the callback. Its result is ignored, so a change is
      // dropped when the channel is full or closed.
      this.channel.trySend_JP2dKIU(pair);
   }
}
