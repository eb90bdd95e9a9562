/*
 * Reads a named float from a Gson object and appends horizontal and vertical segment runs to a
 * caller's path builder.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

import com.google.gson.JsonObject;

public final class JsonFloatValsaZa {

    public static Float getJsonFloat(JsonObject json, String s) {
        // A missing member makes get return null, and this call then throws NullPointerException.
        return json.get(s).getAsFloat();
    }

    public static void horizontalZigzagSegments(PathBuilder builder, float dx, float target, float nextDx) {
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(target);
        builder.horizontalLineToRelative(nextDx);
    }

    public static void lineAndCloseSegments(PathBuilder builder, float x, float y, float dy, float dx) {
        builder.lineTo(x, y);
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx);
        builder.close();
    }
}
