/*
 * Collects the shared preference keys for parking as static PrefKey constants, each pairing a
 * stored key name with a default value. Text entries default to empty strings and the customer
 * JSON defaults to "{}". Payment pending defaults to false, and whether the customer may start a
 * session defaults to true. Only two keys also have instance getters on INSTANCE.
 */
package nl.talririx.parking.domain.util;

import androidx.compose.runtime.internal.StabilityInferred;

import app.prefs.PrefKey;

@StabilityInferred(parameters = 0)
public final class ParkingSharedPrefUtil {
    public static final int $stable = 8;
    public static final nl.talririx.parking.domain.util.ParkingSharedPrefUtil INSTANCE = new ParkingSharedPrefUtil();
    public static final PrefKey PARKING_4411_CUSTOMER_NUMBER = new PrefKey("customer_number_4411", "");
    /**
     * Defaults to "{}", an empty JSON object, rather than the empty string used by the other text
     * keys.
     */
    public static final PrefKey PARKING_4411_CUSTOMER_JSON = new PrefKey("customer_4411_json", "{}");
    public static final PrefKey PARKING_4411_CUSTOMER_EMAIL = new PrefKey("customer_email_4411", "");
    /**
     * Changing any key string here leaves values already stored under the old name unreachable.
     */
    public static final PrefKey PARKING_4411_LAST_USED_LICENSEPLATE = new PrefKey("customer_last_used_licenseplate", "");
    /**
     * Boolean default, so readers of this key get false when nothing is stored.
     */
    public static final PrefKey PARKING_4411_PAYMENT_PENDING = new PrefKey("customer_payment_pending", Boolean.FALSE);
    public static final PrefKey PARKING_4411_CUSTOMER_PAYMENT_METHOD = new PrefKey("customer_payment_method_4411", "");
    public static final PrefKey PARKING_4411_CUSTOMER_SEPA_NUMBER = new PrefKey("customer_sepa_number_4411", "");
    public static final PrefKey PARKING_4411_CUSTOMER_CREDITCARD_NUMBER = new PrefKey("customer_creditcard_number_4411", "");
    /**
     * Defaults to true, so a customer with nothing stored is allowed to start a session.
     */
    public static final PrefKey PARKING_4411_CUSTOMER_ALLOWED_TO_START_SESSION = new PrefKey("customer_allowed_to_start_session_4411", Boolean.TRUE);
    public static final PrefKey PARKING_LICENSE_PLATES = new PrefKey("pref_parking_license_plates", "");
    
    /**
     * Holds the shared preference keys used for parking.
     */
    private ParkingSharedPrefUtil() {
        super();
    }
    
    /**
     * Instance access to the same static constant, reached through INSTANCE.
     */
    public final PrefKey getPARKING_4411_PAYMENT_PENDING() {
        return PARKING_4411_PAYMENT_PENDING;
    }
    
    public final PrefKey getPARKING_LICENSE_PLATES() {
        return PARKING_LICENSE_PLATES;
    }
}
