/*
 * Draws a filled shape whose top corners round in step with an animated fraction, and caches the
 * outline Path between draws. Callers change state.interpolation, then set dirty and invalidate. A
 * resize sets dirty by itself, and draw rebuilds the path once per change.
 */
package shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The bottom sheet's background: its bounds filled, with the top corners rounded by
 * state.interpolation times the corner radius (0 square, 1 fully rounded). The outline is rebuilt
 * at the next draw while dirty is set.
 */
public class SheetShapeDrawable extends Drawable {

    public static final class State {
        /**
         * Starts at 1, so a new drawable has fully rounded top corners.
         */
        public float interpolation = 1F;
    }

    public final State state = new State();
    public boolean dirty = true;
    private final float cornerRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path outline = new Path();

    public SheetShapeDrawable(int color, float cornerRadius) {
        paint.setColor(color);
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void draw(Canvas canvas) {
        if (dirty) {
            // With cornerRadius 16 and interpolation 0.25, r is 4.
            float r = cornerRadius * state.interpolation;
            outline.reset();
            // The eight radii run in x,y pairs clockwise from the top-left corner, so only the
            // top-left and top-right corners are rounded.
            outline.addRoundRect(new RectF(getBounds()), new float[]{r, r, r, r, 0, 0, 0, 0}, Path.Direction.CW);
            dirty = false;
        }
        canvas.drawPath(outline, paint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        dirty = true;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // The rounded corners leave transparent pixels, so the drawable is never reported as
        // opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
