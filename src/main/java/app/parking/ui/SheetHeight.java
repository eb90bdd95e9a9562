/*
 * Fixed bottom sheet heights in Dp, rising from Collapsed at 186 to PartiallyExpanded at 467.
 * Expanded has no fixed height.
 */
package app.parking.ui;

import androidx.compose.ui.unit.Dp;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SheetHeight {
    Collapsed(Dp.constructor_impl(186)),
    DetailsExpanded(Dp.constructor_impl(322)),
    Initial(Dp.constructor_impl(352)),
    PartiallyExpanded(Dp.constructor_impl(467)),
    /**
     * Dp.Unspecified is NaN-based, so numeric comparisons with it are false. Test it as
     * unspecified instead.
     */
    Expanded(Dp.Companion.getUnspecified_D9Ej5fM());
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * The Dp is stored as its raw float value.
     */
    private final float height;

    private SheetHeight(float height) {
        this.height = height;
    }

    public final float getHeight() {
        return this.height;
    }
}
