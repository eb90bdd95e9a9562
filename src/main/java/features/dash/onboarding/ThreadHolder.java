/*
 * Holds one static, mutable Thread reference shared process-wide and null until assigned, plus two
 * zero constants.
 */
package features.dash.onboarding;

public final class ThreadHolder {
    public static final int COUNT_NONE = 0;
    public static final int STATE_NONE = 0;
    public static Thread thread;
}
