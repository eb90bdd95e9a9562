// Stand-in for androidx.core:core-animation (not served by Maven): an animator over values, carried out by android.animation.ValueAnimator.
package androidx.core.animation;

public class ValueAnimator extends Animator {
    public static final int RESTART = android.animation.ValueAnimator.RESTART;
    public static final int REVERSE = android.animation.ValueAnimator.REVERSE;
    public static final int INFINITE = android.animation.ValueAnimator.INFINITE;

    final android.animation.ValueAnimator delegate;
    private Interpolator interpolator;

    public ValueAnimator() {
        this(new android.animation.ValueAnimator());
    }

    ValueAnimator(android.animation.ValueAnimator delegate) {
        this.delegate = delegate;
    }

    public static ValueAnimator ofFloat(float... values) {
        return new ValueAnimator(android.animation.ValueAnimator.ofFloat(values));
    }

    public void setRepeatMode(int mode) {
        delegate.setRepeatMode(mode);
    }

    public int getRepeatMode() {
        return delegate.getRepeatMode();
    }

    public void setRepeatCount(int count) {
        delegate.setRepeatCount(count);
    }

    public int getRepeatCount() {
        return delegate.getRepeatCount();
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        delegate.setInterpolator(interpolator);
    }

    /**
     * Gives null until setInterpolator is called, unlike the library's ValueAnimator, whose
     * interpolator starts as an AccelerateDecelerateInterpolator.
     */
    public Interpolator getInterpolator() {
        return interpolator;
    }

    public ValueAnimator setDuration(long duration) {
        delegate.setDuration(duration);
        return this;
    }

    public long getDuration() {
        return delegate.getDuration();
    }

    public Object getAnimatedValue() {
        return delegate.getAnimatedValue();
    }

    public void addUpdateListener(AnimatorUpdateListener listener) {
        delegate.addUpdateListener(animation -> listener.onAnimationUpdate(this));
    }

    public void removeAllUpdateListeners() {
        delegate.removeAllUpdateListeners();
    }

    @Override
    public void start() {
        delegate.start();
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }
}
