/*
 * Observer callback that chooses which parts of the search screen are visible (the calendar, the
 * results layout and the single-button panel) from a Boolean argument and the view model's
 * loading-state flow. If the flow holds null, control goes to setupControls and the argument is
 * ignored. Otherwise, a true argument shows results and hides the calendar, and a false argument
 * follows the flow's own value. The button panel is hidden in both non-null branches.
 */
package app.rensaza;

import app.core.coroutines.ViewUtils;
import app.databinding.CalendarBinding;
import app.databinding.CalendarLayoutBinding;
import app.databinding.SearchScreenBinding;
import app.databinding.SingleButtonBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nl.talririx.features.pribetra.views.fragments.PribeTraListFragment;

public final class PribeTraVisibilityUpdater implements Function1 {
    public final PribeTraListFragment fragment;
    public final SearchScreenBinding views;

    public PribeTraVisibilityUpdater(PribeTraListFragment pribeTraListFragment, SearchScreenBinding searchScreenBinding) {
        this.fragment = pribeTraListFragment;
        this.views = searchScreenBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        SearchScreenBinding searchScreenBinding = this.views;
        SingleButtonBinding singleButtonBinding = searchScreenBinding.buttonBinding;
        CalendarLayoutBinding calendarLayoutBinding = searchScreenBinding.resultsBinding;
        CalendarBinding calendarBinding = searchScreenBinding.calendarBinding;
        Boolean booleanValue = (Boolean) obj;
        PribeTraListFragment pribeTraListFragment = this.fragment;
        if (pribeTraListFragment.getViewModel().getLoadingStateFlow().getValue() == null) {
            pribeTraListFragment.setupControls();
        } else if (booleanValue) {
            ViewUtils.setVisible(calendarBinding.getRoot(), !booleanValue, false);
            ViewUtils.setVisible(calendarLayoutBinding.getRoot(), booleanValue, false);
            ViewUtils.setVisible(singleButtonBinding.getRoot(), false, false);
        } else {
            // The flow is read again and checked for null, so a value that became null after the
            // first read leaves the views as they were. For example, argument false with the flow
            // true shows the calendar and hides the results.
            Boolean bool = pribeTraListFragment.getViewModel().getLoadingStateFlow().getValue();
            if (bool != null) {
                boolean booleanValue2 = bool.booleanValue();
                ViewUtils.setVisible(calendarBinding.getRoot(), booleanValue2, false);
                ViewUtils.setVisible(calendarLayoutBinding.getRoot(), !booleanValue2, false);
                ViewUtils.setVisible(singleButtonBinding.getRoot(), false, false);
            }
        }
        return Unit.INSTANCE;
    }
}
