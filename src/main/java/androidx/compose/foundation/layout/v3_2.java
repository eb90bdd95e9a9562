/*
 * Appends text and then suffix to the given builder and returns its whole contents, earlier text
 * included. For example, "ab" with 'x' on an empty builder gives "abx".
 */
package androidx.compose.foundation.layout;

public final class v3_2 {
    public static String a(char suffix, String text, StringBuilder builder) {
        builder.append(text);
        builder.append(suffix);
        return builder.toString();
    }
}
