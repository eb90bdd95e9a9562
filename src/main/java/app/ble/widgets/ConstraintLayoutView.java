/*
 * A ConstraintLayout subclass with only the constructor that takes a Context and an AttributeSet,
 * the form a layout inflater calls. It adds no behaviour of its own, and its lint suppression
 * covers hard-coded text warnings.
 */
package app.ble.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;

@SuppressLint({"SetTextI18n"})
@StabilityInferred(parameters = 0)
public final class ConstraintLayoutView extends ConstraintLayout {
    public ConstraintLayoutView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
