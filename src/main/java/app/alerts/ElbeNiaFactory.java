/*
 * Three unrelated actions share this Function0, chosen by kind. Kind 0 builds the alternate
 * LineLayer for a BaseReportMapOverlay, kind 1 starts a confetti animation on a ConstraintLayout
 * and returns Unit, and any other kind builds an ElbeNia on the JE_BROER sound pack. target is
 * cast to the type each kind expects, so a mismatch throws ClassCastException.
 */
package app.alerts;

import androidx.constraintlayout.widget.ConstraintLayout;

import animation.ConfettiAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.talririx.models.data.elbenia.ElbeNia;
import nl.talririx.models.enums.SoundPacks;

import org.maplibre.android.style.expressions.Expression;
import org.maplibre.android.style.layers.LineLayer;
import org.maplibre.android.style.layers.PropertyFactory;
import org.maplibre.android.style.layers.PropertyValue;

import sound.prefs.ElbeNiaPlayer;

public final class ElbeNiaFactory implements Function0 {

    public final int kind;

    public final Object target;

    public ElbeNiaFactory(Object target, int kind) {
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
                // Both IDs use the overlay ID with "-alt" suffixes, so the source that feeds this
                // layer must be registered as exactly overlayId + "-line-source-alt".
                String layerId = (baseReportMapOverlay.getOverlayId() + "-line-layer-alt");
                String sourceId = (baseReportMapOverlay.getOverlayId() + "-line-source-alt");
                LineLayer lineLayer = new LineLayer(layerId, sourceId);
                // This line is thinner than the border line: 2 at zoom 10, rising linearly to 4 at
                // zoom 18, so 3 at zoom 14.
                propertyValueArr[0] = PropertyFactory.lineWidth(Expression.interpolate(Expression.linear(), Expression.zoom(), Expression.stop(10, 2f), Expression.stop(18, 4f)));
                propertyValueArr[1] = PropertyFactory.lineCap("round");
                propertyValueArr[2] = PropertyFactory.lineColor(baseReportMapOverlay.getPaddingStart());
                propertyValueArr[3] = PropertyFactory.lineOpacity(Float.valueOf(1.0f));
                return lineLayer.withProperties(propertyValueArr);
            case 1:
                // An animator is obtained from the layout on each call and started at once.
                ConfettiAnimator.from((ConstraintLayout) obj).start();
                return Unit.INSTANCE;
            default:
                ElbeNiaPlayer elbeNiaPlayer = (ElbeNiaPlayer) obj;
                // A new ElbeNia is made on every call; nothing is cached here.
                return new ElbeNia(elbeNiaPlayer.context, SoundPacks.JE_BROER);
        }
    }
}
