/*
 * Turns size specs into absolute sizes and applies random jitter to numbers, using one Random per
 * instance.
 */
package app.jitter;

import com.google.protobuf.e_2;

import app.spec.JitterSpec;
import app.spec.SizeSpec;

import app.shape.Bounds;

import java.util.Random;

import kotlin.NoWhenBranchMatchedException;

public final class JitterResolver extends e_2 {
    public final TimedSample sample;
    public final float spread;
    public final Random random;
    public float offsetX;
    public float offsetY;

    public JitterResolver(TimedSample sample, float spread) {
        super();
        // An unseeded Random is created per instance, so results differ from one instance to
        // another.
        Random random = new Random();
        this.sample = sample;
        this.spread = spread;
        this.random = random;
    }

    public final SizeSpec.AbsoluteSize resolveSize(SizeSpec size, Bounds parentBounds) {
        // An absolute size is returned as a new object with the same x and y.
        if (size instanceof SizeSpec.AbsoluteSize) {
            SizeSpec.AbsoluteSize absoluteSize = (SizeSpec.AbsoluteSize) size;
            float f = absoluteSize.x;
            float f2 = absoluteSize.y;
            return new SizeSpec.AbsoluteSize(f, f2);
        } else if (size instanceof SizeSpec.RelativeSize) {
            // Relative sizes scale the parent bounds: a parent of 200 by 100 with x 0.5 and y 0.25
            // gives 100 by 25.
            float f3 = parentBounds.getWidth() * ((float) ((SizeSpec.RelativeSize) size).x);
            float f4 = parentBounds.getHeight() * ((float) ((SizeSpec.RelativeSize) size).y);
            return new SizeSpec.AbsoluteSize(f3, f4);
        } else if (!(size instanceof SizeSpec.RandomRangeSize)) {
            throw new NoWhenBranchMatchedException();
        } else {
            SizeSpec.AbsoluteSize resolveSize = resolveSize(null, parentBounds);
            SizeSpec.AbsoluteSize resolveSize2 = resolveSize(null, parentBounds);
            float x = androidx.appcompat.graphics.drawable.a_2.a(resolveSize2.x, resolveSize.x, this.random.nextFloat(), resolveSize.x);
            float y = androidx.appcompat.graphics.drawable.a_2.a(resolveSize2.y, resolveSize.y, this.random.nextFloat(), resolveSize.y);
            return new SizeSpec.AbsoluteSize(x, y);
        }
    }

    // Varies the value by up to +/- variance of itself.
    public final float jitter(JitterSpec spec) {
        // The factor falls in [-1, 1); with value 10, variance 0.2 and nextFloat 0.75 the factor
        // is 0.5, giving 10 + 0.2 × 10 × 0.5 = 11, while a disabled spec gives 0.
        return !spec.enabled ? 0.0f : spec.value + (spec.variance * spec.value * ((this.random.nextFloat() * 2.0f) - 1.0f));
    }
}
