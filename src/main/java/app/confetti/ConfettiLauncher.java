/*
 * Runs a confetti burst. A full-size overlay view is put into the given parent, and particles are
 * spawned at random spots inside a configured band with randomized velocity and spin. An endless
 * ValueAnimator drives ConfettiUpdateListener each frame to spawn, move and retire particles. Live
 * particles sit in one list that the view also holds, and retired ones wait in a pool, so new
 * particles are allocated only while the pool is empty. start() begins a run, and a detach
 * listener stops the animator when the view leaves its window.
 */
package app.confetti;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.github.jinatonic.confetti.ConfettiView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;

import app.core.coroutines.ConfettiConfig;
import app.core.coroutines.DpConversionsKt;
import app.core.coroutines.ParticleInterpolator;
import app.particles.BitmapParticle;
import app.particles.ConfettiParticle;
import app.particles.ShapeParticle;

import nl.talririx.fmcore.models.enums.ConfettiTypes;

import rge.tech.usuarios.R;

public final class ConfettiLauncher {
    public final ViewGroup parent;
    public final ConfettiView view;
    /**
     * The view holds this same list object, so particles added or removed here need no copying to
     * reach it.
     */
    public final ArrayList<ConfettiParticle> activeParticles;
    /**
     * Filled by start() and by the update listener with finished particles; emitParticles polls it
     * before building a new particle.
     */
    public final LinkedList<ConfettiParticle> recyclePool;
    public final Rect bounds;
    public final Random random;

    public final long startDelay;
    public final ConfettiConfig assets;
    public final DismissDialogAction config;
    /**
     * Play time in ms of the last spawn step. Zero means not yet recorded, and each spawn advances
     * it by emissionDecay per particle instead of moving it to the current frame.
     */
    public long lastSpawnTime;
    public float emissionRate;
    public float emissionDecay;
    /**
     * Spawning happens only while play time is below this, so with the default 0 the update
     * listener spawns nothing.
     */
    public long totalDuration;
    public ValueAnimator animator;

    public float velocityX;
    public float velocityXSpread;

    public float velocityY;
    public float velocityYSpread;

    public float rotationSpeed;
    public float rotationSpreadSpeed;

    /**
     * When null, particles get no rotation end and their rotEndTime stays null.
     */
    public Float endPosition;
    public Float endPositionSpread;

    public ParticleInterpolator interpolator;

    public ConfettiLauncher(Context context, ConfettiConfig assets, DismissDialogAction config, ViewGroup parent) {
        ConfettiView confettiView = new ConfettiView(context, null);
        // -1 is MATCH_PARENT in both directions, so the overlay covers the whole parent.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
        confettiView.setLayoutParams(layoutParams);
        confettiView.setElevation(context.getResources().getDimensionPixelOffset(R.dimen.confetti_default_elevation));
        this.random = new Random();
        this.recyclePool = new LinkedList<>();
        this.activeParticles = new ArrayList<>(300);
        this.assets = assets;
        this.config = config;
        this.parent = parent;
        this.view = confettiView;
        view.a = activeParticles;
        this.view.addOnAttachStateChangeListener(new ConfettiDetachListener(this));
        // A negative lifetime makes emitParticles start each duration at Long.MAX_VALUE, so only
        // the bounds checks shorten it.
        this.startDelay = -1;
        // Taken from the parent's size at construction; later resizes of the parent are not picked
        // up.
        this.bounds = new Rect(0, 0, parent.getWidth(), parent.getHeight());
    }

    /**
     * Uniform in [value - range, value + range): value 10, range 4 and nextFloat 0.75 give
     * 2*0.75-1 = 0.5 and a result of 12. A zero range returns value.
     */
    public static float randomRange(float value, float range, Random random) {
        return value + ((2 * random.nextFloat() - 1) * range);
    }

    public final void start() {
        if (this.animator != null) {
            this.animator.cancel();
        }
        this.lastSpawnTime = 0;
        // Particles from an earlier run go back to the pool, so a restart begins with an empty
        // scene and reuses them.
        Iterator<ConfettiParticle> it = activeParticles.iterator();
        while (it.hasNext()) {
            final ConfettiParticle particle = it.next();
            recyclePool.add(particle);
            it.remove();
        }
        // Moves the view under parent if another group holds it, or adds it if it is detached; if
        // it is already under parent it stays where it is.
        final ViewParent viewParent = view.getParent();
        if (viewParent != null) {
            if (viewParent != parent) {
                ((ViewGroup) viewParent).removeView(view);
                parent.addView(view);
            }
        } else {
            parent.addView(view);
        }
        // Clears the flag that the listeners set when they finish, so the same launcher can run
        // again.
        view.b = false;
        emitParticles(0, 0);
        // The animator is only a frame clock: its play time drives spawning and motion, and the
        // update listener cancels it once the burst is over.
        this.animator = ValueAnimator.ofInt(0).setDuration(Long.MAX_VALUE);
        this.animator.addUpdateListener(new ConfettiUpdateListener(this));
        this.animator.start();
    }

    public final void emitParticles(int amount, long initialElapsed) {
        for (int i = 0; i < amount; i++) {
            // Pooled particles come first. A new one is a random image scaled to 20 dp square, or
            // a 16 dp shape when no images are configured.
            ConfettiParticle particle = recyclePool.poll();
            Random random = this.random;
            if (particle == null) {
                final ConfettiConfig items = assets;
                final ArrayList<Bitmap> images = items.items;
                final ConfettiTypes[] shape = items.types;
                if (!images.isEmpty()) {
                    particle = new BitmapParticle(Bitmap.createScaledBitmap(images.get(random.nextInt(images.size())), DpConversionsKt.dpToPixels(20),DpConversionsKt.dpToPixels(20),false));
                } else {
                    particle = new ShapeParticle(DpConversionsKt.dpToPx(16));
                }
            }
            // Each field is reset because a pooled particle still carries the state of its last
            // flight.
            particle.x = 0F;
            particle.y = 0F;
            particle.vx = 0F;
            particle.vy = 0F;
            particle.ax = 0F;
            particle.ay = 0F;
            particle.xInterpolator = null;
            particle.yInterpolator = null;
            particle.rotX = 0F;
            particle.rotY = 0F;
            particle.rotSpeed = 0F;
            particle.rotEnd = null;
            particle.rotEndTime = null;
            particle.lifetime = 0L;
            particle.duration = 0F;
            particle.interpolator = null;
            particle.drawX = 0F;
            particle.drawY = 0F;
            particle.drawRotation = 0F;
            particle.alpha = 255;
            particle.visible = false;
            particle.finished = false;
            particle.startTime = initialElapsed;
            final float particlev = random.nextFloat();
            final DismissDialogAction groupedParticle = config;
            // x is uniform in [0, endX), and y lies between startY and endY: startY 100, endY 300
            // and nextFloat 0.25 give 200*0.25+100 = 150.
            final float v = groupedParticle.endX * particlev;
            particle.x = v;
            final float particleY = random.nextFloat();
            final int startY = groupedParticle.startY;
            particle.y = (groupedParticle.endY - startY) * particleY + startY;
            particle.vx = randomRange(velocityX, velocityXSpread, random);
            particle.vy = randomRange(velocityY, velocityYSpread, random);
            // A zero centre and a zero range always yield 0, so there is no acceleration and both
            // rotX and rotY start at 0.
            particle.ax = randomRange(0.F, 0.F, random);
            particle.ay = randomRange(0.F, 0.F, random);
            particle.rotX = randomRange(0.F, 0.F, random);
            particle.rotY = randomRange(0.F, 0.F, random);
            particle.rotSpeed = randomRange(rotationSpeed, rotationSpreadSpeed, random);
            final Float rotationEnd;
            if (this.endPosition == null) {
                rotationEnd = null;
            } else {
                final Float pos = this.endPosition;
                rotationEnd = randomRange(pos, this.endPositionSpread, random);
            }
            particle.rotEnd = rotationEnd;
            particle.lifetime = this.startDelay;
            particle.interpolator = this.interpolator;
            final Rect bounds = this.bounds;
            particle.bounds = bounds;
            particle.xInterpolator = null;
            particle.yInterpolator = null;
            // rotEndTime is the time needed to turn from rotY to rotEnd at rotSpeed, floored at 0:
            // rotEnd 360, rotY 0 and rotSpeed 0.5 give 720. With zero spin, an end below rotY
            // gives 0 and any other end gives null.
            final float v2 = particle.rotY;
            final float v3 = particle.rotSpeed;
            if (rotationEnd != null && v3 != 0f) {
                final Long t = (long) ((rotationEnd - v2) / v3);
                particle.rotEndTime = t > 0L ? t : 0L;
            } else {
                final Long t1 = rotationEnd != null && rotationEnd < v2 ? 0L : null;
                particle.rotEndTime = t1;
            }
            long lifetime = particle.lifetime;
            // The duration starts at the lifetime, or Long.MAX_VALUE when the lifetime is
            // negative, and each axis's computeDuration against bounds can only lower it.
            particle.duration = lifetime >= 0 ? (float) lifetime : (float) Long.MAX_VALUE;
            particle.duration = Math.min(ConfettiParticle.computeDuration(particle.x, particle.vx, particle.ax, particle.xInterpolator, bounds.left - particle.getX(), bounds.right), particle.duration);
            particle.duration = Math.min(ConfettiParticle.computeDuration(particle.y, particle.vy, particle.ay, particle.yInterpolator, bounds.top - particle.getY(), bounds.bottom), particle.duration);
            particle.setup(particle.paint);
            activeParticles.add(particle);
        }
    }

}
