/*
 * Builds the menu item list once, in the constructor, from the feature flags, then returns that
 * same list and a fixed title on every call. The parking, trip-logging, pro, device, toll and
 * dashboard groups are added only when their flag is on. Fuel home and profile are added
 * unconditionally.
 */
package app.menu2;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;
import java.util.List;

import app.deeplink.ItemProvider;
import app.deeplink.MenuItem2;
import app.listeners.FeatureFlags;

@StabilityInferred(parameters = 0)
public final class MenuItemsProvider implements ItemProvider {

    public final FeatureFlags features;
    public final String providerName;
    public final List<MenuItem2> items;

    public MenuItemsProvider(FeatureFlags features) {
        this.features = features;
        // List order is insertion order, so profile is always the last item and fuel home comes
        // after any parking and trip-logging items.
        List<MenuItem2> items = new ArrayList<>();

        // The returned Class object is discarded.
        MenuItem2.Companion.getClass();

        if (features.isParkingEnabled()) {
            items.add(MenuItem2.PARKING_HOME);
            items.add(MenuItem2.PARKING_PAYMENT);
            items.add(MenuItem2.PARKING_REFRESH);
            items.add(MenuItem2.VERIFIED_IBAN_PARKING);
            items.add(MenuItem2.VERIFIED_CREDITCARD_PARKING);
            items.add(MenuItem2.VERIFIED_IBAN_PARKING_ONBOARDING);
            items.add(MenuItem2.VERIFIED_CREDITCARD_PARKING_ONBOARDING);
        }

        if (features.isTalveRaEnabled()) {
            items.add(MenuItem2.TRIP_LOGGING_HOME);
        }

        items.add(MenuItem2.FUEL_HOME);

        if (features.isProEnabled()) {
            items.add(MenuItem2.PRO_HOME);
            items.add(MenuItem2.PRO_PURCHASE);
            items.add(MenuItem2.PRO_PLUS_PURCHASE);
        }

        if (features.isFmDeviceEnabled()) {
            items.add(MenuItem2.FM_DEVICE);
        }

        if (features.isNorsavexEnabled()) {
            items.add(MenuItem2.TOLL);
            items.add(MenuItem2.TOLL_HISTORY);
            items.add(MenuItem2.TOLL_PAYMENT);
            items.add(MenuItem2.VERIFIED_IBAN_NORSAVEX);
            items.add(MenuItem2.VERIFIED_CREDITCARD_NORSAVEX);
            items.add(MenuItem2.VERIFIED_IBAN_NORSAVEX_ONBOARDING);
            items.add(MenuItem2.VERIFIED_CREDITCARD_NORSAVEX_ONBOARDING);
        }
        if (features.isLinkDashEnabled()) {
            items.add(MenuItem2.LINK_DASH);
        }
        // With only the pro flag on, for example, the list is FUEL_HOME, PRO_HOME, PRO_PURCHASE,
        // PRO_PLUS_PURCHASE, PROFILE.
        items.add(MenuItem2.PROFILE);

        // Flags are read only here, so later flag changes do not alter this provider; getItems
        // returns this same mutable list, not a copy.
        this.items = items;

        this.providerName = "pelvario";
    }

    @Override
    public final String getTitle() {
        return providerName;
    }

    @Override
    public final List<MenuItem2> getItems() {
        return items;
    }
}
