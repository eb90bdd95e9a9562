/*
 * Enumerates traffic sign codes. Each constant pairs a code string with a drawable resource id
 * from the app's R class, and the two getters expose that pair so callers can map a code to the
 * icon that shows the sign.
 */
package app.trafficsign2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import rge.tech.usuarios.R;

public enum TrafficSignCode {
    A25("A25", R.drawable.ic_traffic_sign_a25),
    B1("B1", R.drawable.ic_traffic_sign_b1),
    B5("B5", R.drawable.ic_traffic_sign_b5),
    B19("B19", R.drawable.ic_traffic_sign_b19),
    M9("M9", R.drawable.ic_traffic_sign_m9),
    M10("M10", R.drawable.ic_traffic_sign_m10),
    C1("C1", R.drawable.ic_traffic_sign_c1),
    C3("C3", R.drawable.ic_traffic_sign_c3),
    C5("C5", R.drawable.ic_traffic_sign_c5),
    C21("C21", R.drawable.ic_traffic_sign_c21),
    C23("C23", R.drawable.ic_traffic_sign_c23),
    C25("C25", R.drawable.ic_traffic_sign_c25),
    C27("C27", R.drawable.ic_traffic_sign_c27),
    C29("C29", R.drawable.ic_traffic_sign_c29),
    C35("C35", R.drawable.ic_traffic_sign_c35),
    C39("C39", R.drawable.ic_traffic_sign_c39);

    public static final Companion Companion = new Companion();

    /**
     * Kotlin EnumEntries view built once from values(), so it keeps declaration order.
     */
    private static final EnumEntries<TrafficSignCode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int drawableRes;

    /**
     * For every constant the code string equals its name(); for example, B19 holds "B19".
     */
    private final String signCode;

    public static final class Companion {
    }

    /**
     * Takes the code string first and the drawable id second, matching each constant's argument
     * order.
     */
    TrafficSignCode(String signCode, int drawableRes) {
        this.signCode = signCode;
        this.drawableRes = drawableRes;
    }

    public final int getDrawableRes() {
        return this.drawableRes;
    }

    public final String getSignCode() {
        return this.signCode;
    }
}
