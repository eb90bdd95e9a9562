/*
 * Turns a ready map selection into an OTHER-group Destination at the selected coordinates and
 * passes it to onResult when invoked.
 */
package app.destinations;

import map.MapViewModel;

import kotlin.jvm.functions.Function1;

import nl.talririx.fmcore.data.enums.DestinationGroup;
import nl.talririx.fmcore.models.data.destinations.Destination;

import kotlin.Unit;

public final class CoordinatesDestinationFactory implements kotlin.jvm.functions.Function0<Unit> {
    public final Function1 onResult;
    public final MapViewModel.MapState selection;

    public CoordinatesDestinationFactory(Function1 onResult, MapViewModel.MapState selection) {
        this.onResult = onResult;
        this.selection = selection;
    }

    @Override
    public final Unit invoke() {
        Destination destination = new Destination();
        // Precondition: selection must be a ReadyState; otherwise the cast throws
        // ClassCastException and onResult is never called.
        MapViewModel.MapState.ReadyState ready = (MapViewModel.MapState.ReadyState)this.selection;
        double lat = ready.location.latitude;
        destination.setDestinationLatitude(lat);
        double lng = ready.location.longitude;
        destination.setDestinationLongitude(lng);
        String streetName = ready.streetName;
        destination.setLocationName(streetName);
        // Name is read back from the location name just set, so both hold the street name.
        String name = destination.getLocationName();
        destination.setName(name);
        destination.setDestinationGroupEnum(DestinationGroup.OTHER.getDatabaseEnum());
        final String cityName = ready.cityName;
        // A null city becomes "", so details is never null.
        String details = cityName == null ? "" : cityName;
        destination.setDetails(details);
        String separator = " ";
        // Example: street "Main Street" and city "Leiden" give "Main Street Leiden"; with no city
        // the result is "Main Street " with a trailing space.
        String output = streetName + separator + details;
        destination.setSearchString(output);
        this.onResult.invoke(destination);
        return Unit.INSTANCE;
    }
}
