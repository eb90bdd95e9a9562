/*
 * Holds two static helpers: one returns an OkHttpClient.Builder obtained from Produit's shared
 * instance, the other appends a closed relative-path segment to a PathBuilder.
 */
package app.di2;

import androidx.compose.ui.graphics.vector.PathBuilder;

import app.produit.Produit;

import okhttp3.OkHttpClient;

public final class VectorHelpersKt {
    public static OkHttpClient.Builder buildPathIcon(Produit.Companion painter) {
        return Produit.Companion.getInstance().b();
    }

    /**
     * All moves are relative: from (0,0) with 4, 3, -4, -3 the pen visits (4,0) and (4,3), returns
     * to (0,0), and close() ends the subpath.
     */
    public static void addClosedPath(final PathBuilder builder, float horizontal, float vertical, float lineX, float lineY) {
        builder.horizontalLineToRelative(horizontal);
        builder.verticalLineToRelative(vertical);
        builder.lineToRelative(lineX, lineY);
        builder.close();
    }
}
