package composables.texts;

public final class OptionsStringBuilder {

    /**
     * Builds a + d + b + e + c. For example, "x=", ", y=", ")", true, false gives "x=true,
     * y=false)". Callers may keep appending to the result.
     */
    public static StringBuilder appendOptionFlags(String a, String b, String c, boolean d, boolean e) {
        StringBuilder stringBuilder = new StringBuilder(a);
        stringBuilder.append(d);
        stringBuilder.append(b);
        stringBuilder.append(e);
        stringBuilder.append(c);

        return stringBuilder;
    }

    /**
     * Appends the last flag and the closing text, then returns the whole string. For example,
     * "x=" with true and ")" gives "x=true)".
     */
    public static String appendLastFlag(StringBuilder stringBuilder, boolean flag, String end) {
        stringBuilder.append(flag);
        stringBuilder.append(end);
        return stringBuilder.toString();
    }
}
