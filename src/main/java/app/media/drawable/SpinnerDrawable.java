/*
 * Draws a twelve-spoke loading spinner and turns it in 30-degree jumps, driven by an endlessly
 * repeating ValueAnimator. start registers this drawable as the update listener. Each update snaps
 * the angle and invalidates, which triggers draw. stop detaches the listeners and cancels.
 */
package app.media.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class SpinnerDrawable extends LoadingDrawableBase implements ValueAnimator.AnimatorUpdateListener, Animatable {
    /**
     * Bounds the spoke path was built for; draw rebuilds the path only when they change.
     */
    public int cachedWidth = 0;
    public int cachedHeight = 0;
    public int angle = 0;
    public ValueAnimator animator;
    public Path path = new Path();

    public SpinnerDrawable() {
        // With a null interpolator the value rises linearly by 3570 over ten seconds, about one
        // 30-degree step every 84 ms.
        animator = ValueAnimator.ofInt(1 * 30, 1 * 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect rect = getBounds();
        int width = rect.width();
        int height = rect.height();
        // Spoke thickness scales with width, e.g. 110 px wide gives radius 5: a bar from x 85 to
        // 105 with round ends reaching 80 and 110.
        float radius = Math.max(1, width / 22f);
        if (this.cachedWidth != width || this.cachedHeight != height) {
            path.reset();
            path.addCircle(width - radius, height / 2f, radius, Path.Direction.CW);
            path.addRect(width - 5 * radius, height / 2f - radius, width - radius, height / 2f + radius, Path.Direction.CW);
            path.addCircle(width - 5 * radius, height / 2f, radius, Path.Direction.CW);
            this.cachedWidth = width;
            this.cachedHeight = height;
        }
        canvas.save();
        canvas.rotate(angle, width / 2f, height / 2f);
        for (int i = 0; i < 12; i++) {
            // Alpha rises by 17 per spoke from 85, so successive spokes brighten into a fading
            // tail.
            paint.setAlpha((5 + i) * 17);
            canvas.rotate(30, width / 2f, height / 2f);
            canvas.drawPath(path, paint);
        }

        canvas.restore();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // 角度按30度步进
        int step = 30;
        int value = (int) animation.getAnimatedValue();
        // Truncates to a multiple of 30, e.g. 1234 becomes 1230, so the spinner ticks spoke by
        // spoke.
        value = (value / 1) / step * step;
        angle = value;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
