/*
 * Builds the fixed "positive_line_layer", drawn from "positive_line_source", with a constant width
 * of 4, opacity 0.75 and round caps. Unlike the report lines, its width does not change with zoom.
 */
package app.alerts;

import kotlin.jvm.functions.Function0;

import org.maplibre.android.style.layers.LineLayer;
import org.maplibre.android.style.layers.PropertyFactory;

public final class PositiveLineLayerFactory implements Function0 {

    @Override
    public final Object invoke() {
        LineLayer lineLayer = new LineLayer("positive_line_layer", "positive_line_source");
        return lineLayer.withProperties(PropertyFactory.lineColor(-65281), PropertyFactory.lineOpacity(Float.valueOf(0.75f)), PropertyFactory.lineCap("round"), PropertyFactory.lineWidth(Float.valueOf(4.0f)));
    }
}
