package app.rating;

import c30.l_2;

public enum CheckState {
    /**
     * Each constant carries its name in lower case as its string value.
     */
    None("none"),
    Positive("positive"),
    Negative("negative"),
    Check("check");

    private final String value;

    /**
     * Built once from values() when the enum class is initialised.
     */
    private static final fc.a_2 $ENTRIES = l_2.a(values());

    CheckState(String value) {
        this.value = value;
    }
}
