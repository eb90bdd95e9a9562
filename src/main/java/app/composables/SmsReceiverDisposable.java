/*
 * Unregisters the stored broadcast receiver from the stored context when Compose disposes the
 * effect that returned this result.
 */
package app.composables;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectResult;

import nl.talririx.composables.SmsReaderKt$SmsReader$1$1$smsVerificationReceiver$1;

public final class SmsReceiverDisposable implements DisposableEffectResult {
   public final Context context;
   public final SmsReaderKt$SmsReader$1$1$smsVerificationReceiver$1 receiver;

   public SmsReceiverDisposable(Context context, SmsReaderKt$SmsReader$1$1$smsVerificationReceiver$1 receiver) {
      this.context = context;
      this.receiver = receiver;
   }

   @Override
   public final void dispose() {
      // Android throws IllegalArgumentException for a receiver not registered on this context, so
      // each registration allows one dispose.
      this.context.unregisterReceiver(this.receiver);
   }
}
