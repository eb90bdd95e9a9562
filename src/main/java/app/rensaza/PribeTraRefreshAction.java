/*
 * A no-argument callback that asks the PribeTra list view model to updateConstraints. It looks the
 * view model up from the fragment at each call rather than once at construction, then returns
 * Unit.
 */
package app.rensaza;

import app.pribetra.PribeTraListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.talririx.features.pribetra.views.fragments.PribeTraListFragment;

public final class PribeTraRefreshAction implements Function0 {
    public final PribeTraListFragment fragment;

    public PribeTraRefreshAction(PribeTraListFragment pribeTraListFragment) {
        this.fragment = pribeTraListFragment;
    }

    @Override
    public final Object invoke() {
        PribeTraListViewModel viewModel = this.fragment.getViewModel();
        viewModel.updateConstraints();
        return Unit.INSTANCE;
    }
}
