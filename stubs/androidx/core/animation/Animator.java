// Stand-in for androidx.core:core-animation (not served by Maven): the animator base, with update listeners that receive the animator.
package androidx.core.animation;

public abstract class Animator {
    public interface AnimatorUpdateListener {
        void onAnimationUpdate(Animator animation);
    }

    public abstract void start();

    public abstract void cancel();
}
