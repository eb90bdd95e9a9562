/*
 * With a equal to 0, passes the dao in b, the Preference in c and the SQLiteConnection argument to
 * PreferenceDao_Impl.c and returns its result. Any other a takes a Boolean and drives audio
 * through the SoundManager in b, using the String in c.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import app.audio.SoundManager;

import app.device2.AppAudioManager;
import app.device2.AudioPlayer;

import functions2.l_2;

import nl.talririx.fmcore.data.enums.SoundFiles;

// Runs one of several merged callbacks, selected by a.
public final class d_2
implements l_2 {
    public final int a;
    public final Object b;
    public final Object c;

    public d_2(int n, Object object, Object object2) {
        this.a = n;
        this.b = object;
        this.c = object2;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.a) {
            default: {
                AppAudioManager player;
                SoundManager soundManager = (SoundManager)this.b;
                String string = (String)this.c;
                boolean bl = (Boolean)object;
                // Only a false flag plays the WRONG_WAY_DRIVING file, while the String step below
                // runs for both values.
                if (!bl) {
                    soundManager.getPlayer().playSound(SoundFiles.WRONG_WAY_DRIVING.getFileName(), null);
                }
                soundManager.getElbeNiaManager().getClass();
                // A null or empty String skips the AudioPlayer.play call.
                if (string != null && string.length() > 0) {
                    player = soundManager.getPlayer();
                    player.getClass();
                    AudioPlayer.play(player, null, string, true, false, null, 48);
                }
                return yb.b0_2.a;
            }
            case 0: 
        }
        return PreferenceDao_Impl.c((PreferenceDao_Impl)this.b, (Preference)this.c, (SQLiteConnection)object);
    }
}
