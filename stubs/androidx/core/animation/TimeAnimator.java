// Stand-in for androidx.core:core-animation (not served by Maven): an animator that reports elapsed time each frame, carried out by android.animation.TimeAnimator.
package androidx.core.animation;

public class TimeAnimator extends ValueAnimator {
    public interface TimeListener {
        void onTimeUpdate(TimeAnimator animation, long totalTime, long deltaTime);
    }

    public TimeAnimator() {
        super(new android.animation.TimeAnimator());
    }

    public void setTimeListener(TimeListener listener) {
        ((android.animation.TimeAnimator) delegate).setTimeListener(
                listener == null ? null : (animation, totalTime, deltaTime) -> listener.onTimeUpdate(this, totalTime, deltaTime));
    }
}
