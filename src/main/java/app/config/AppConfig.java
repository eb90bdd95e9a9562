/*
 * Holds the application configuration read from JSON by Gson, with each field bound to its JSON
 * key through SerializedName and exposed by a plain getter. The no-argument constructor fills
 * defaults first, so a key missing from the JSON keeps its default, while the flags without a
 * default stay null. Getters hand out the stored objects and lists themselves, so a caller that
 * changes a returned list changes this config.
 */
package app.config;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import nl.talririx.fmcore.models.data.Gmp;
import nl.talririx.models.data.config.BoschWDW;
import nl.talririx.models.data.config.Cits;
import nl.talririx.models.data.config.Ext;
import nl.talririx.models.data.config.Fcd;
import nl.talririx.models.data.config.FcdRegular;
import nl.talririx.models.data.config.NavigationFeatures;
import nl.talririx.models.data.config.Parking;
import nl.talririx.models.data.config.Privacy;
import nl.talririx.models.data.config.Socrates;
import nl.talririx.models.data.config.Norsavex;
import nl.talririx.models.data.config.Translation;
import nl.talririx.models.data.config.VMRules;

@StabilityInferred(parameters = 0)
public final class AppConfig {
    /**
     * Set to -1 in the constructor, so a response without this key yields -1.
     */
    @SerializedName("android_build_version")
    private int androidBuildVersion;
    /**
     * Declared final yet still filled from JSON, since Gson writes fields by reflection; the
     * constructor gives it an empty BoschWDW first.
     */
    @SerializedName("bosch-wdw")
    private final BoschWDW boschWdw;
    @SerializedName("cits")
    private Cits cits;
    @SerializedName("deprecated_version")
    private String deprecatedVersion;
    /**
     * The JSON key alex_example_enabled feeds partnerFeatureEnabled; the field name does not
     * follow the key.
     */
    @SerializedName("alex_example_enabled")
    private Boolean partnerFeatureEnabled;
    /**
     * ext and fcd are read from JSON arrays and start as empty lists.
     */
    @SerializedName("ext")
    private ArrayList<Ext> ext;
    @SerializedName("facebook_popup_interval")
    private String facebookPopupInterval;
    @SerializedName("fcd")
    private ArrayList<Fcd> fcd;
    @SerializedName("fcd-regular")
    private FcdRegular fcdRegular;
    /**
     * fmDotEnabled, fmOnePreOrder, fuelPricesEnabled, parkingV2Enabled and proV4Enabled get no
     * constructor default, so they are null when the JSON omits them; callers must handle null,
     * not just true and false.
     */
    @SerializedName("fm_dot_enabled")
    private Boolean fmDotEnabled;
    @SerializedName("fm-one-pre-order")
    private Boolean fmOnePreOrder;
    @SerializedName("fuel_prices_enabled")
    private Boolean fuelPricesEnabled;
    @SerializedName("gmp")
    private Gmp gmp;
    @SerializedName("infrabel")
    private Boolean infrabel;
    @SerializedName("invitesystem_disabled")
    private Boolean invitesystemDisabled;
    /**
     * The single-letter JSON key k maps to key, which defaults to an empty string.
     */
    @SerializedName("k")
    private String key;
    @SerializedName("kpn_pay_enabled")
    private Boolean kpnPayEnabled;
    /**
     * No default is set, so getMaxSpeedsUpdateInterval returns null when the key is missing.
     */
    @SerializedName("max_speeds_update_interval")
    private Integer maxSpeedsUpdateInterval;
    @SerializedName("navigationFeatures")
    private NavigationFeatures navigationFeatures;
    @SerializedName("parking")
    private Parking parking;
    @SerializedName("parking_v2_enabled")
    private Boolean parkingV2Enabled;
    @SerializedName("pitstop")
    private Boolean pitstop;
    @SerializedName("privacy-policy")
    private Privacy privacyPolicy;
    @SerializedName("pro_v4_enabled")
    private Boolean proV4Enabled;
    @SerializedName("socrates")
    private Socrates socrates;
    /**
     * A primitive, so it reads false when the key is absent rather than null.
     */
    @SerializedName("4411-temp-proxy-enabled")
    private boolean temp4411ProxyEnabled;
    @SerializedName("norsavex")
    private Norsavex norsavex;
    @SerializedName("translations")
    private ArrayList<Translation> translations;
    @SerializedName("talvera")
    private Boolean talvera;
    @SerializedName("vmrules")
    private VMRules vmRules;

    public final Privacy getPrivacy() {
        return this.privacyPolicy;
    }

    public final Boolean getProV4Enabled() {
        return this.proV4Enabled;
    }

    public final Integer getMaxSpeedsUpdateInterval() {
        return this.maxSpeedsUpdateInterval;
    }

    public final Cits getCits() {
        return this.cits;
    }

    /**
     * Returns the stored list itself; it starts empty, not null, unless the JSON sends null for
     * the key.
     */
    public final ArrayList<Translation> getTranslations() {
        return this.translations;
    }

    public final Parking getParking() {
        return this.parking;
    }

    public final Boolean getTalvera() {
        return this.talvera;
    }

    public final Norsavex getNorsavex() {
        return this.norsavex;
    }

    public final Boolean getPitstop() {
        return this.pitstop;
    }

    public final FcdRegular getFcdRegular() {
        return this.fcdRegular;
    }

    public final Socrates getSocrates() {
        return this.socrates;
    }

    public final VMRules getVmRules() {
        return this.vmRules;
    }

    public final boolean getTemp4411ProxyEnabled() {
        return this.temp4411ProxyEnabled;
    }

    public final Gmp getGmp() {
        return this.gmp;
    }

    /**
     * Returns -1 when the response carried no android_build_version.
     */
    public final int getAndroidBuildVersion() {
        return this.androidBuildVersion;
    }

    public final NavigationFeatures getNavigationFeatures() {
        return this.navigationFeatures;
    }

    public final Boolean getInfrabel() {
        return this.infrabel;
    }

    public final String getDeprecatedVersion() {
        return this.deprecatedVersion;
    }

    public final BoschWDW getBoschWdw() {
        return this.boschWdw;
    }

    public final ArrayList<Ext> getExt() {
        return this.ext;
    }

    public final Boolean getKpnPayEnabled() {
        return this.kpnPayEnabled;
    }

    public final Boolean getPartnerFeatureEnabled() {
        return this.partnerFeatureEnabled;
    }

    public final Boolean getFuelPricesEnabled() {
        return this.fuelPricesEnabled;
    }

    public final Boolean getFmOnePreOrder() {
        return this.fmOnePreOrder;
    }

    /**
     * Returns an empty string, not null, when the JSON has no k key.
     */
    public final String getKey() {
        return this.key;
    }

    public final Boolean getInvitesystemDisabled() {
        return this.invitesystemDisabled;
    }

    public final Boolean getFmDotEnabled() {
        return this.fmDotEnabled;
    }

    public final String getFacebookPopupInterval() {
        return this.facebookPopupInterval;
    }

    public final ArrayList<Fcd> getFcd() {
        return this.fcd;
    }

    /**
     * Defaults for a config without server values: empty lists and objects, empty strings,
     * infrabel, talvera and pitstop on, and the invite, payment and partner flags off.
     */
    public AppConfig() {
        // Gson calls this constructor before reading the JSON, so these values survive only for
        // keys the JSON leaves out.
        this.fcd = new ArrayList<>();
        this.fcdRegular = new FcdRegular();
        this.cits = new Cits();
        this.privacyPolicy = new Privacy();
        this.ext = new ArrayList<>();
        this.parking = new Parking();
        this.norsavex = new Norsavex();
        this.translations = new ArrayList<>();
        this.key = "";
        this.socrates = new Socrates();
        this.vmRules = new VMRules();
        this.gmp = new Gmp();
        this.androidBuildVersion = -1;
        this.boschWdw = new BoschWDW();
        this.navigationFeatures = new NavigationFeatures();
        Boolean bool = Boolean.TRUE;
        this.infrabel = bool;
        this.talvera = bool;
        this.pitstop = bool;
        this.facebookPopupInterval = "";
        Boolean bool2 = Boolean.FALSE;
        this.invitesystemDisabled = bool2;
        this.kpnPayEnabled = bool2;
        this.partnerFeatureEnabled = bool2;
        this.deprecatedVersion = "";
    }
}
