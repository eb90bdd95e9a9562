/*
 * Pairs a triangle-path helper with a corner transform that turns each FixedCornerExtent into a
 * BoundedCornerExtent holding the same value and passes every other extent through unchanged.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

import com.google.android.material.carousel.MaskableFrameLayout;

import java.util.List;

import shapes.BoundedCornerExtent;
import shapes.CornerExtent;
import shapes.FixedCornerExtent;
import shapes.ShapeModel;

public final class CarouselItemTransformer implements ShapeModel.CornerTransform {
    /**
     * Draws two lines, then closes back to the subpath start; the returned list holds every node
     * in the builder, earlier ones included.
     */
    public static List appendTriangleNodes(PathBuilder pathBuilder, float lineX1, float lineY1, float lineX2, float lineY2) {
        pathBuilder.lineTo(lineX1, lineY1);
        pathBuilder.lineTo(lineX2, lineY2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    @Override
    public CornerExtent transform(CornerExtent item) {
        int i = MaskableFrameLayout.h;
        // Non-fixed extents, null included, come back as given.
        return item instanceof FixedCornerExtent ? new BoundedCornerExtent(((FixedCornerExtent) item).value) : item;
    }
}
