/*
 * Runs one of four actions picked by the kind number stored with its target. Kind 0 reacts to a
 * trip that is probably fined: it may swap the title to an average-check message, animates the
 * title to sit below the toolbar, and raises the map's bottom sheet peek height. Kind 1 reads the
 * bottom sheet offset, kind 2 builds an incident DAO on the reports database, and every other kind
 * builds an alerted-reports controller from the overlay manager's context.
 */
package tripdetail;

import android.content.Context;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.compose.material.BottomSheetScaffoldKt;
import androidx.compose.material.BottomSheetScaffoldState;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.alerts.AlertedReportsController;
import app.core.coroutines.DpConversionsKt;
import app.databinding.ToolbarFragmentBinding;
import incidents.IncidentDaoImpl;
import app.map.overlay2.MapLibreOverlayManager;

import nl.talririx.features.talvera.main.trips.tripDetail.TalveRaTripDetailFragment;
import nl.talririx.fmcore.data.databases.reports.DbReportsDatabase_Impl;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.triphistory.domain.model.FMTrip;

public final class LayoutActionDispatcher implements Function0 {
    public final int kind;
    public final Object target;
    public LayoutActionDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                final TalveRaTripDetailFragment fragment = (TalveRaTripDetailFragment) target;
                FMTrip trip = fragment.getTripDetailViewModel().getSelectedTrip().getValue();
                // A missing trip or one that is not probably fined changes nothing; Unit is still
                // returned.
                if (trip != null && trip.isProbablyFined()) {
                    // Default peek height; it rises to 180 only when an average check is the sole
                    // fine reason, the case in which the title text is replaced below.
                    int finedTextPeekHeight = 130;
                    if (trip.getHasProbableFinedAVGCheck() && !trip.getHasProbableFinedSpeedCamOrSpeedTrap()) {
                        ToolbarFragmentBinding bind = (ToolbarFragmentBinding) fragment.getBinding();
                        if (bind != null) {
                            TextView titleText = bind.titleText;
                            if (titleText != null) {
                                Context context = fragment.getContext();
                                // Without an attached context the title is set to null text.
                                String string = context != null
                                        ? context.getString(rge.tech.usuarios.R.string.you_are_probably_fined_avg_check)
                                        : null;
                                titleText.setText(string);
                            }
                        }
                        finedTextPeekHeight = 180;
                    }
                    // A 300 ms bounds change with an overshoot, so the title springs slightly past
                    // its new position before settling.
                    ChangeBounds finedTextAnim = new ChangeBounds();
                    finedTextAnim.setDuration(300);
                    finedTextAnim.setInterpolator(new OvershootInterpolator());
                    ToolbarFragmentBinding bind2 = (ToolbarFragmentBinding) fragment.getBinding();
                    if (bind2 != null) {
                        View titleText2 = bind2.titleText;
                        NightmodeConstraintLayout contentContainer = bind2.contentContainer;
                        // The transition has to begin before the constraint set is applied,
                        // otherwise the layout change happens without animation.
                        TransitionManager.beginDelayedTransition(contentContainer, finedTextAnim);
                        ConstraintSet constraintSet = new ConstraintSet();
                        constraintSet.clone(contentContainer);
                        // Dropping the bottom link leaves the top link added next to decide the
                        // title's vertical position.
                        constraintSet.clear(titleText2.getId(), ConstraintSet.BOTTOM);
                        int id2 = bind2.toolbar.getId();
                        // Attach the title text below the toolbar with a 16dp margin
                        constraintSet.connect(titleText2.getId(), ConstraintSet.TOP, id2, ConstraintSet.BOTTOM, DpConversionsKt.dpToPixels(Integer.valueOf(16)));
                        constraintSet.applyTo(contentContainer);
                    }
                    // Runs even when the binding is null; for example a speed camera fine gives
                    // 130 and an average check alone gives 180.
                    fragment.getMapFragment().setPeekHeight(finedTextPeekHeight, true);
                }
                return Unit.INSTANCE;
            case 1:
                // requireOffset throws if the sheet has no offset yet, so this kind is only usable
                // after the sheet is laid out.
                return ((BottomSheetScaffoldState) target).getBottomSheetState().requireOffset();
            case 2:
                {
                    DbReportsDatabase_Impl database = (DbReportsDatabase_Impl) target;
                    return new IncidentDaoImpl(database);
                }
            default:
                {
                    MapLibreOverlayManager overlayManager = (MapLibreOverlayManager) target;
                    return new AlertedReportsController(overlayManager.context);
                }
        }
    }
}
