package app.main.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

import nl.talririx.fmx.activities.main.MainViewModel;

/**
 * Stores a newly selected page index, keeping the previous one.
 */
public final class PageIndexHandler implements Function1 {

    public final MainViewModel model;

    public PageIndexHandler(MainViewModel vm) {
        this.model = vm;
    }

    @Override
    public Object invoke(Object raw) {
        // raw must be a non-null Integer; null throws here.
        int key = ((Integer) raw).intValue();

        // Remember the current index as the previous one before replacing it
        MutableStateFlow forbid = model.previousPageIndex;
        MutableStateFlow pause = model.pageIndex;

        // Selecting the page already shown makes the previous and current indexes equal.
        forbid.setValue(pause.getValue());
        pause.setValue(key);

        return Unit.INSTANCE;
    }
}
