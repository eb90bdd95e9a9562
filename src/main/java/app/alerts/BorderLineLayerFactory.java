/*
 * One Function0 serves two unrelated builders, chosen by kind. Kind 0 makes the border LineLayer
 * of a BaseReportMapOverlay; any other kind returns a copy of a CornerMaskDrawable's bounds moved
 * to the origin. target is cast to the type the chosen kind expects, so a mismatched pair fails
 * with ClassCastException.
 */
package app.alerts;

import android.graphics.RectF;

import kotlin.jvm.functions.Function0;

import org.maplibre.android.style.expressions.Expression;
import org.maplibre.android.style.layers.LineLayer;
import org.maplibre.android.style.layers.PropertyFactory;
import org.maplibre.android.style.layers.PropertyValue;

import ui.drawable.CornerMaskDrawable;

public final class BorderLineLayerFactory implements Function0 {

    public final int kind;

    public final Object target;

    public BorderLineLayerFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                PropertyValue[] propertyValueArr = new PropertyValue[4];
                BaseReportMapOverlay baseReportMapOverlay = (BaseReportMapOverlay) obj;
                // IDs are the overlay ID plus a suffix. For an overlay ID "speed" the layer is
                // "speed-line-layer-border" on source "speed-line-source-border", the same source
                // ID that BorderSourceFactory kind 0 builds, so the two must change together.
                String layerId = (baseReportMapOverlay.getOverlayId() + "-line-layer-border");
                String sourceId = (baseReportMapOverlay.getOverlayId() + "-line-source-border");
                LineLayer lineLayer = new LineLayer(layerId, sourceId);
                // Width grows linearly with zoom from 4 at zoom 10 to 12 at zoom 18, giving 8 at
                // zoom 14. MapLibre holds the end values outside that range.
                propertyValueArr[0] = PropertyFactory.lineWidth(Expression.interpolate(Expression.linear(), Expression.zoom(), Expression.stop(10, 4f), Expression.stop(18, 12f)));
                propertyValueArr[1] = PropertyFactory.lineCap("round");
                propertyValueArr[2] = PropertyFactory.lineColor(baseReportMapOverlay.getMinZoom());
                propertyValueArr[3] = PropertyFactory.lineOpacity(Float.valueOf(1.0f));
                return lineLayer.withProperties(propertyValueArr);
            default:
                CornerMaskDrawable cornerMaskDrawable = (CornerMaskDrawable) obj;
                RectF rectF = new RectF(cornerMaskDrawable.getBounds());
                // Keeps the width and height but moves the origin to 0,0, so bounds 10,20,110,70
                // become 0,0,100,50.
                rectF.offsetTo(0.0f, 0.0f);
                return rectF;
        }
    }
}
