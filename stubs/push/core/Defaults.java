// Stand-in for the wrong-way-driver SDK's defaults: the countries a configuration monitors unless
// it sets its own. The SDK's hotspot data per country is not in this tree, so none is preset.
package push.core;

public final class Defaults {
    public static final String[] DEFAULT_COUNTRIES = new String[0];

    private Defaults() {
    }
}
