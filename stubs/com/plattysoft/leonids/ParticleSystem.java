// Stand-in for LeonidsLib's ParticleSystem (com.plattysoft.leonids, not served here): a one-shot
// burst of a drawable's images from a view's centre over the activity's window, each with a random
// scale, speed, direction and spin, fading out at the end of its life and then removed.
package com.plattysoft.leonids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import java.util.Random;

public class ParticleSystem {
    private final Activity activity;
    private final int maxParticles;
    private final int drawableResId;
    private final long timeToLive;
    private final Random random = new Random();
    private float minScale = 1, maxScale = 1, minSpeed, maxSpeed, minSpin, maxSpin;
    private long fadeOut;
    private Interpolator fadeInterpolator = new LinearInterpolator();

    public ParticleSystem(Activity activity, int maxParticles, int drawableResId, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableResId = drawableResId;
        this.timeToLive = timeToLive;
    }

    public ParticleSystem setScaleRange(float min, float max) {
        minScale = min;
        maxScale = max;
        return this;
    }

    /** Speeds in pixels per millisecond. */
    public ParticleSystem setSpeedRange(float min, float max) {
        minSpeed = min;
        maxSpeed = max;
        return this;
    }

    /** Spins in degrees per second. */
    public ParticleSystem setRotationSpeedRange(float min, float max) {
        minSpin = min;
        maxSpin = max;
        return this;
    }

    /** Particles fade out over their last millisecondsBeforeEnd. */
    public ParticleSystem setFadeOut(long millisecondsBeforeEnd, Interpolator interpolator) {
        fadeOut = millisecondsBeforeEnd;
        fadeInterpolator = interpolator;
        return this;
    }

    /** Emits count particles (at most maxParticles) at once from the emitter's centre. */
    public void oneShot(View emitter, int count) {
        ViewGroup window = activity.findViewById(android.R.id.content);
        int[] at = new int[2];
        int[] origin = new int[2];
        emitter.getLocationInWindow(at);
        window.getLocationInWindow(origin);
        float x0 = at[0] - origin[0] + emitter.getWidth() / 2f;
        float y0 = at[1] - origin[1] + emitter.getHeight() / 2f;
        int n = Math.min(count, maxParticles);
        ImageView[] images = new ImageView[n];
        float[][] motion = new float[n][];
        // Each particle's spin gets a random sign here, so it may turn either way; LeonidsLib
        // takes it from the given range as is.
        for (int i = 0; i < n; i++) {
            ImageView image = new ImageView(activity);
            image.setImageResource(drawableResId);
            float scale = between(minScale, maxScale);
            image.setScaleX(scale);
            image.setScaleY(scale);
            double direction = random.nextDouble() * 2 * Math.PI;
            float speed = between(minSpeed, maxSpeed);
            // x and y speeds, spin, first angle, half the image's width and height
            motion[i] = new float[] {(float) Math.cos(direction) * speed, (float) Math.sin(direction) * speed,
                    between(minSpin, maxSpin) * (random.nextBoolean() ? 1 : -1), random.nextFloat() * 360,
                    image.getDrawable().getIntrinsicWidth() / 2f, image.getDrawable().getIntrinsicHeight() / 2f};
            // Particles here are separate ImageViews added to the content view, whereas LeonidsLib
            // draws them all on one view of its own.
            window.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            images[i] = image;
        }
        ValueAnimator life = ValueAnimator.ofFloat(0, timeToLive);
        life.setDuration(timeToLive);
        life.setInterpolator(new LinearInterpolator());
        life.addUpdateListener(animation -> {
            float t = (float) animation.getAnimatedValue();
            float fade = t < timeToLive - fadeOut ? 0 : (t - (timeToLive - fadeOut)) / Math.max(1, fadeOut);
            for (int i = 0; i < n; i++) {
                ImageView image = images[i];
                image.setTranslationX(x0 - motion[i][4] + motion[i][0] * t);
                image.setTranslationY(y0 - motion[i][5] + motion[i][1] * t);
                image.setRotation(motion[i][3] + motion[i][2] * t / 1000);
                image.setAlpha(1 - fadeInterpolator.getInterpolation(Math.min(1, fade)));
            }
        });
        life.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                for (ImageView image : images) {
                    window.removeView(image);
                }
            }
        });
        life.start();
    }

    private float between(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }
}
