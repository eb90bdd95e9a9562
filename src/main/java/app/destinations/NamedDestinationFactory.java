/*
 * Builds an OTHER-group Destination from an unknown map location and the label given at
 * construction, then passes it to onResult when invoked.
 */
package app.destinations;

import map.MapViewModel;

import kotlin.jvm.functions.Function1;

import nl.talririx.fmcore.data.enums.DestinationGroup;
import nl.talririx.fmcore.models.data.destinations.Destination;

import kotlin.Unit;

public final class NamedDestinationFactory implements kotlin.jvm.functions.Function0<Unit> {
    public final Function1 onResult;
    public final MapViewModel.MapState selection;
    public final String locationName;

    public NamedDestinationFactory(Function1 onResult, MapViewModel.MapState selection, String locationName) {
        this.onResult = onResult;
        this.selection = selection;
        this.locationName = locationName;
    }

    @Override
    public final Unit invoke() {
        Destination destination = new Destination();
        // Precondition: selection must be an UnknownState; otherwise the cast throws
        // ClassCastException and onResult is not called.
        MapViewModel.MapState.UnknownState unknownState = (MapViewModel.MapState.UnknownState)this.selection;
        destination.setDestinationLatitude(unknownState.location.latitude);
        destination.setDestinationLongitude(unknownState.location.longitude);
        // The name comes from the constructor argument, not from the state, and name then copies
        // it.
        destination.setLocationName(this.locationName);
        destination.setName(destination.getLocationName());
        destination.setDestinationGroupEnum(DestinationGroup.OTHER.getDatabaseEnum());
        // Details are set to an empty string and no search string is set, unlike the coordinates
        // case, which joins street and city.
        destination.setDetails("");
        this.onResult.invoke(destination);
        return Unit.INSTANCE;
    }
}
