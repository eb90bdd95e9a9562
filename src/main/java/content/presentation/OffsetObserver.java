/*
 * Callback that takes an Offset and posts it to the view model's pointerOffset live data.
 */
package content.presentation;

import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import nl.talririx.fmx.activities.main.MainViewModel;

public final class OffsetObserver implements Function1 {
    public final MainViewModel activity;

    public OffsetObserver(MainViewModel activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object offsetValue) {
        // Unboxing to the packed long and boxing again gives an equal Offset value. postValue lets
        // this run off the main thread.
        long offset = ((Offset) offsetValue).unbox_impl();
        this.activity.pointerOffset.postValue(Offset.box_impl(offset));
        return Unit.INSTANCE;
    }
}
