/*
 * Handles a point-of-interest selection by clearing the route manager's disposables and then
 * forwarding the same value, null included, to the PointOfInterestHandler.
 */
package app.melsavik;

import kotlin.jvm.functions.Function1;

import nl.talririx.models.data.talnelio.PointOfInterest;

import kotlin.Unit;

public final class PointOfInterestSelectHandler implements Function1 {

    public final MelsaVikRouteManager viewModel;
    public final PointOfInterestHandler onSelected;

    public PointOfInterestSelectHandler(MelsaVikRouteManager viewModel, PointOfInterestHandler onSelected) {
        this.viewModel = viewModel;
        this.onSelected = onSelected;
    }

    @Override
    public Object invoke(Object param) {
        PointOfInterest interest = (PointOfInterest) param;
        MelsaVikRouteManager melsaVikRouteManager = this.viewModel;
        // Clearing runs first, before the handler launches its job.
        melsaVikRouteManager.disposables.clear();
        this.onSelected.invoke(interest);
        return Unit.INSTANCE;
    }
}
