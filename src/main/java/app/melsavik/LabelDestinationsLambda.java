/*
 * Serves as a two-argument callback whose behaviour is picked by kind. Kind 0 matches a point of
 * interest against a home and a work destination and hands the matched destination and a localized
 * label to a route-request callback. Every other kind draws a picker with a bold title style
 * inside padded content. The three captured objects are typed per branch: for kind 0 they are a
 * callback, the point of interest and the route manager; otherwise they are a Modifier, the item
 * list and the PickerState. Both branches return Unit.
 */
package app.melsavik;

import android.content.Context;
import android.location.Location;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.MelsaVikRouteRequestLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.core.coroutines.ContextKt;
import app.core.coroutines.RouteGeometry;

import app.location3.GeoUtils;

import app.ui.dimens.Dimensions;
import app.ui.dimens.LocalDimensions;

import app.ui2.PickerKt;
import app.ui2.PickerState;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import nl.talririx.fmcore.models.data.destinations.Destination;
import nl.talririx.models.data.talnelio.PointOfInterest;

import rge.tech.usuarios.R;

import kotlin.Unit;

public final class LabelDestinationsLambda implements Function2 {

    public final Object firstArg;
    public final Object secondArg;
    /**
     * Selects the branch in invoke: 0 for destination labelling, any other value for the picker;
     * the casts in each branch throw ClassCastException if the captured objects do not match that
     * branch.
     */
    public final int kind;
    public final Object thirdArg;

    public LabelDestinationsLambda(Object MelsaVikCallback,
                            Object PointOfInterest,
                            int k,
                            Object MelsaVikRouteManager){
            this.kind = k;
            this.firstArg = MelsaVikCallback;
            this.secondArg = PointOfInterest;
            this.thirdArg = MelsaVikRouteManager;

    }
    @Override
    public Object invoke(Object arg1, Object arg2) {
        if (kind == 0) {
            // Labels the point of interest as home or work when it lies within 500 m of that destination
            MelsaVikRouteRequestLambda callback = (MelsaVikRouteRequestLambda) firstArg;
            PointOfInterest poi = (PointOfInterest) secondArg;
            MelsaVikRouteManager viewModel = (MelsaVikRouteManager) thirdArg;
            Context context = viewModel.getContext();

            // arg1 and arg2 arrive as the home and the work Destination, and either may be null.
            Destination home = (Destination) arg1;
            Destination work = (Destination) arg2;
            String label = null;
            // Home is checked first and keeps its value only on a match; a missing destination, a
            // missing location or a distance over 500 clears it, so later steps can tell that home
            // did not match.
            if (home != null && home.getLocation() != null) {
                double distance = RouteGeometry
                        .distanceBetween(poi.getLocation(), GeoUtils.toGoogleLatLng(home.getLocation()));
                if (distance <= 500.0) {
                    label = ContextKt.getLocalizedContext(context).getString(R.string.common_home);
                } else {
                    home = null;
                }
            } else {
                home = null;
            }
            if (work != null) {
                // Work is considered only when home did not match, so a point near both is
                // labelled home.
                if (home != null) {
                    work = null;
                }
                if (work != null && work.getLocation() != null) {
                    double distance = RouteGeometry
                            .distanceBetween(poi.getLocation(), GeoUtils.toGoogleLatLng(work.getLocation()));
                    if (distance <= 500.0) {
                        label = ContextKt.getLocalizedContext(context).getString(R.string.common_work);
                    } else {
                        // On a miss work takes home's value, which is already null here, and the
                        // next line copies work into home, so home ends up as the matched work
                        // destination or null.
                        work = home;
                    }
                    home = work;
                }
            }
            // Worked cases: home at 300 gives (home, home label) and work is ignored; home at 800
            // and work at 200 give (work, work label); both over 500 give (null, null); a work
            // destination without a location also gives (null, null).
            callback.invoke(home, label);
            return Unit.INSTANCE;


        } else {
            Modifier $this$GenderPickerBottomSheetContent = (Modifier) firstArg;
            ArrayList poiList = (ArrayList) secondArg;
            PickerState pickerState = (PickerState) thirdArg;

            Composer $composer = (Composer) arg1;
            int $changed = (Integer) arg2;
            // The composer decides from the low bits of $changed whether this body runs; when it
            // does not, skipToGroupEnd skips the group so the composition stays aligned.
            if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                // Trace calls happen only while tracing is active, and each traceEventStart is
                // paired with a traceEventEnd; the outer one opened here closes after Picker.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(869193165, $changed, -1, "nl.talririx.fmx.composables.bottomsheet.GenderPickerBottomSheetContent.<anonymous> (GenderPickerBottomSheet.kt:126)");
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1387740929, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)");
                }
                ProvidableCompositionLocal<Dimensions> localDimensions = LocalDimensions.dimensions;
                Dimensions dimensions = $composer.consume(localDimensions);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }

                // Pads the receiver modifier by the theme's content padding; Picker gets both this
                // padded modifier and the unpadded receiver.
                Modifier modifier = PaddingKt.padding_3ABfNKs(
                        $this$GenderPickerBottomSheetContent,
                        dimensions.getSpacing().getContentPadding()
                );
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1387740929, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)");
                }
                // Dimensions are read again from the same composition local, this time for the
                // title text size.
                Dimensions textDimensions = $composer.consume(localDimensions);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Only the font size and bold weight are given values; every other argument is
                // null or zero.
                TextStyle textStyle = new TextStyle(
                        0L,
                        textDimensions.getTextSizes().getTitleSize(),
                        FontWeight.Companion.getBold(), null, null, null, null, 0L, null, null, null, 0L, null,
                        null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777209, null
                );
                PickerKt.Picker(
                        poiList,
                        $this$GenderPickerBottomSheetContent,
                        pickerState,
                        0, 3,modifier,
                        textStyle,
                        $composer,
                        27648);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }


            else {
                $composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
}
