/*
 * A no-argument Kotlin callback that confirms an action in two ways, with a CONFIRM haptic pulse
 * on the held view and the CONFIRM sound played through the app-wide audio manager. It returns
 * Unit, as every Function0 used as a Kotlin lambda must.
 */
package app.parking.notification;

import android.content.Context;
import android.view.HapticFeedbackConstants;
import android.view.View;

import app.device2.AppAudioManager;
import app.device2.AudioPlayer;
import kotlin.jvm.functions.Function0;
import nl.talririx.fmcore.data.enums.SoundFiles;
import kotlin.Unit;

public final class HapticConfirmAction implements Function0 {
    public final View view;
    public final Context context;

    public HapticConfirmAction(Context context, View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // The haptic pulse is requested first, so it starts before the sound is played; the
        // context is used only to fetch the shared audio manager instance.
        this.view.performHapticFeedback(HapticFeedbackConstants.CONFIRM);
        ((AudioPlayer) AppAudioManager.Companion.getInstance(this.context)).playSound(SoundFiles.CONFIRM.getFileName(), null);
        return Unit.INSTANCE;
    }
}
