/*
 * Maps one argument by kind. Kind 0 casts it to i_2 and returns TalririxTwo.onButtonsSubscribed of
 * it. Any other kind treats it as an SQLiteConnection and returns
 * DbSpeedCamDao_Impl.queryLatestSpeedCamRevision. An input of the wrong type for the kind throws
 * ClassCastException.
 */
package app.bledevices.adapters;

import androidx.sqlite.SQLiteConnection;

import nl.talririx.features.bledevices.models.data.two.TalririxTwo;
import nl.talririx.fmcore.data.databases.speedcam.DbSpeedCamDao_Impl;

import kotlin.jvm.functions.Function1;

import w9.i_2;

public final class SwitchableConnectionMapper implements Function1 {
    public final int kind;

    public SwitchableConnectionMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0:
                return TalririxTwo.onButtonsSubscribed((i_2) input);
            default:
                return DbSpeedCamDao_Impl.queryLatestSpeedCamRevision((SQLiteConnection) input);
        }
    }
}
