/*
 * Callback that takes a measured IntSize and posts its height to the view model's viewportHeight
 * live data.
 */
package content.presentation;

import androidx.compose.ui.unit.IntSize;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import nl.talririx.fmx.activities.main.MainViewModel;

public final class IntSizeObserver implements Function1 {
    public final MainViewModel activity;

    public IntSizeObserver(MainViewModel activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object sizeValue) {
        IntSize size = (IntSize) sizeValue;
        // IntSize packs width in the high 32 bits and height in the low 32 bits of a long, so
        // masking keeps the height. Example: width 1080 and height 2400 yield 2400.
        int height = (int) (size.unbox_impl() & 0xFFFFFFFFL);
        this.activity.viewportHeight.postValue(height);
        return Unit.INSTANCE;
    }
}
