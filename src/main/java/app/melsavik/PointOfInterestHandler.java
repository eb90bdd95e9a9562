/*
 * Continues a lookup once a point of interest arrives. A non-null point launches
 * HomeWorkDestinationsJob on the main dispatcher with a kind 0 LabelDestinationsLambda, which
 * passes the matched destination and label to a route-request callback built from the view model
 * and the stored location.
 */
package app.melsavik;

import android.location.Location;

import androidx.compose.foundation.layout.MelsaVikRouteRequestLambda;

import app.core.coroutines.AppScope;

import dispatchers.MainDispatcher;

import kotlin.jvm.functions.Function1;

import nl.talririx.models.data.talnelio.PointOfInterest;

import kotlin.Unit;

public final class PointOfInterestHandler implements Function1 {

    public final MelsaVikRouteManager viewModel;
    public final Location location;
    public final MelsaVikRouteManager.MelsaVikListener onResult;

    public PointOfInterestHandler(MelsaVikRouteManager viewModel, Location location, MelsaVikRouteManager.MelsaVikListener listener){
        this.viewModel = viewModel;
        this.location = location;
        this.onResult = listener;

    }
    @Override
    public Object invoke(Object param) {
        PointOfInterest interest = (PointOfInterest) param;
        // Null is the failure path: the listener gets a MelsaVikFailureJob with a null second
        // argument instead of a labelling job.
        if (interest != null) {
            AppScope.launch(MainDispatcher.dispatcher, new HomeWorkDestinationsJob(
                    this.viewModel,
                    new LabelDestinationsLambda(new MelsaVikRouteRequestLambda(1, this.viewModel, this.location), interest, 0, this.viewModel),

                   null));
        } else {
            MelsaVikRouteManager.MelsaVikFailureJob job = new MelsaVikRouteManager.MelsaVikFailureJob(this.onResult, null);
            AppScope.launch(MainDispatcher.dispatcher, job);
        }
        return Unit.INSTANCE;
    }

}
