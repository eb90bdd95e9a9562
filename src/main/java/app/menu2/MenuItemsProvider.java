package app.menu2;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;
import java.util.List;

import app.deeplink.ItemProvider;
import app.deeplink.MenuItem;
import app.listeners.FeatureFlags;

/**
 * Builds the menu once, at construction. Feature flags are read only here, so later flag changes
 * never alter this list.
 */
@StabilityInferred(parameters = 0)
public final class MenuItemsProvider implements ItemProvider {

    public final FeatureFlags features;
    public final String providerName;
    public final List<MenuItem> items;

    /**
     * List order is menu order. FUEL_HOME and PROFILE are always present, with PROFILE last, and
     * each enabled feature adds its whole block where shown.
     */
    public MenuItemsProvider(FeatureFlags features) {
        this.features = features;
        List<MenuItem> items = new ArrayList<>();

        MenuItem.Companion.getClass();

        if (features.isParkingEnabled()) {
            items.add(MenuItem.PARKING_HOME);
            items.add(MenuItem.PARKING_PAYMENT);
            items.add(MenuItem.PARKING_REFRESH);
            items.add(MenuItem.VERIFIED_IBAN_PARKING);
            items.add(MenuItem.VERIFIED_CREDITCARD_PARKING);
            items.add(MenuItem.VERIFIED_IBAN_PARKING_ONBOARDING);
            items.add(MenuItem.VERIFIED_CREDITCARD_PARKING_ONBOARDING);
        }

        if (features.isTalveRaEnabled()) {
            items.add(MenuItem.TRIP_LOGGING_HOME);
        }

        items.add(MenuItem.FUEL_HOME);

        if (features.isProEnabled()) {
            items.add(MenuItem.PRO_HOME);
            items.add(MenuItem.PRO_PURCHASE);
            items.add(MenuItem.PRO_PLUS_PURCHASE);
        }

        if (features.isFmDeviceEnabled()) {
            items.add(MenuItem.FM_DEVICE);
        }

        if (features.isNorsavexEnabled()) {
            items.add(MenuItem.TOLL);
            items.add(MenuItem.TOLL_HISTORY);
            items.add(MenuItem.TOLL_PAYMENT);
            items.add(MenuItem.VERIFIED_IBAN_NORSAVEX);
            items.add(MenuItem.VERIFIED_CREDITCARD_NORSAVEX);
            items.add(MenuItem.VERIFIED_IBAN_NORSAVEX_ONBOARDING);
            items.add(MenuItem.VERIFIED_CREDITCARD_NORSAVEX_ONBOARDING);
        }
        if (features.isLinkDashEnabled()) {
            items.add(MenuItem.LINK_DASH);
        }
        items.add(MenuItem.PROFILE);

        // getItems hands out this same mutable list on every call.
        this.items = items;

        this.providerName = "pelvario";
    }

    @Override
    public final String getTitle() {
        return providerName;
    }

    @Override
    public final List<MenuItem> getItems() {
        return items;
    }
}
