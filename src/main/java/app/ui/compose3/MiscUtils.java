/*
 * Holds two small helpers: one returns the theme palette's primary colour as a long, and one
 * writes an int location and then a boolean to a Parcel.
 */
package app.ui.compose3;

import android.os.Parcel;

import androidx.compose.runtime.Composer;

import theme3.AppTheme;

public final class MiscUtils {
    public static final long primaryColor(Composer composer, int changed) {
        return AppTheme.getColors(composer, changed).getPalette().getPrimary().getValue();
    }
    public static final void writeBoolean(final Parcel parcel,int location,Boolean input){
        parcel.writeInt(location);
        // Stored as 1 or 0. A null input fails when it is unboxed.
        parcel.writeInt(input ? 1 : 0);
    }

}
