/*
 * Per-frame step of the confetti animator. While play time is below totalDuration it spawns
 * particles at a random rate. It then moves each visible particle with
 * ConfettiParticle.computeState, fades it when an interpolator is set, and moves finished
 * particles from the active list to the pool. When no particles are left and spawn time is over,
 * it stops the animator and requests a layout; otherwise it invalidates the view to redraw.
 */
package app.confetti;

import android.animation.ValueAnimator;

import com.github.jinatonic.confetti.ConfettiView;

import java.util.ArrayList;

import app.particles.ConfettiParticle;

public final class ConfettiUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ConfettiLauncher emitter;

    public ConfettiUpdateListener(ConfettiLauncher emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator anim) {
        long millis = anim.getCurrentPlayTime();
        ConfettiView view = emitter.view;
        ArrayList<ConfettiParticle> particles = emitter.activeParticles;
        if (millis < emitter.totalDuration) {
            // A lastSpawnTime of 0 counts as unset, so the first frame only records its time; a
            // frame at 0 ms leaves it unset for the next frame.
            if (emitter.lastSpawnTime == 0) {
                emitter.lastSpawnTime = millis;
            } else {
                // The count grows with time since the last spawn: rate 0.05, a 100 ms gap and
                // nextFloat 0.6 give (int) 3.0 = 3.
                int newParticles = (int) (emitter.random.nextFloat() * emitter.emissionRate * (millis - emitter.lastSpawnTime));
                if (newParticles > 0) {
                    // The spawn clock moves by emissionDecay per particle: decay 20 with 3
                    // particles advances it 60 ms, not to the current frame.
                    emitter.lastSpawnTime = (long) (emitter.emissionDecay * newParticles + (float) emitter.lastSpawnTime);
                    emitter.emitParticles(newParticles, millis);
                }
            }
        }
        var iterator = particles.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            boolean visible = false;
            ConfettiParticle particle = iterator.next();
            long startTime = particle.startTime;
            float[] scratch = particle.scratch;

            // A start time of -1 is pinned to the first frame that sees the particle.
            if (startTime == -1) {
                startTime = particle.startTime = millis;
            }
            long elapsed = millis - startTime;

            visible = elapsed >= 0;

            particle.visible = visible;
            if (visible && !particle.finished) {
                // Each computeState call writes into scratch[0], which is read before the next
                // call overwrites it.
                ConfettiParticle.computeState(
                        scratch,
                        elapsed,
                        particle.x,
                        particle.vx,
                        particle.ax,
                        particle.xInterpolator,
                        null);
                particle.drawX = scratch[0];

                ConfettiParticle.computeState(
                        scratch,
                        elapsed,
                        particle.y,
                        particle.vy,
                        particle.ay,
                        particle.yInterpolator,
                        null);
                particle.drawY = scratch[0];

                ConfettiParticle.computeState(
                        scratch,
                        elapsed,
                        particle.rotX,
                        particle.rotY,
                        particle.rotSpeed,
                        particle.rotEndTime,
                        particle.rotEnd);
                particle.drawRotation = scratch[0];

                if (particle.interpolator != null) {
                    // Linear fade over the duration: elapsed 250 of 1000 gives (1 - 0.25) * 255 =
                    // 191.
                    particle.alpha = (int) ((1 - elapsed / particle.duration) * 255);
                } else {
                    particle.alpha = 255;
                }

                particle.finished = elapsed >= particle.duration;
                Math.min(1f, elapsed / particle.duration);
            }

            if (particle.finished) {
                // Removing through the iterator keeps the loop valid while the list shrinks, and
                // the pool hands the particle back to emitParticles later.
                iterator.remove();
                emitter.recyclePool.add(particle);
            }
        }

        if (particles.size() == 0 && millis >= emitter.totalDuration) {
            final ValueAnimator anim$ = emitter.animator;
            if (anim$ != null) {
                anim$.cancel();
            }
            if (!view.b) {
                view.b = true;
                view.getParent().requestLayout();
            }
        } else {
            view.invalidate();
        }
    }
}
