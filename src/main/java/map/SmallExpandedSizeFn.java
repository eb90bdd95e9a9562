/*
 * Returns 30 percent of its first Dp argument and ignores the second, so 800 dp gives 240 dp. The
 * sheet composable uses it for the smallExpanded detent.
 */
package map;

import androidx.compose.ui.unit.Dp;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class SmallExpandedSizeFn implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Dp containerHeight = (Dp) obj;
        Dp sheetHeight = (Dp) obj2;
        List<Pair<String, Integer>> list = MapFragment.labeledValues;
        return Dp.box_impl(Dp.constructor_impl(containerHeight.unbox_impl() * 0.3f));
    }
}
