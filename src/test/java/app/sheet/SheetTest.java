/*
 * Tests the sheet's corner animation listener and its click listener. The animation listener
 * copies each new animated value into the sheet's shape drawable, marking it dirty and
 * invalidating it only when the value changes. The click listener moves the sheet to a target
 * state.
 */
package app.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shape.SheetShapeDrawable;

@RunWith(RobolectricTestRunner.class)
public class SheetTest {

    @Test
    public void eachChangedFrameRoundsTheCornersAndRedraws() {
        BottomSheetBehavior sheet = new BottomSheetBehavior();
        ValueAnimator animator = ValueAnimator.ofFloat(0F, 1F);
        // A null interpolator makes the animator linear, so each fraction set below is also the
        // animated value.
        animator.setInterpolator(null);
        animator.addUpdateListener(new CornerAnimationListener(sheet));
        // This frame comes before the drawable is attached, so the check below still finds the
        // default of 1.
        animator.setCurrentFraction(0.5F);
        SheetShapeDrawable drawable = new SheetShapeDrawable(Color.WHITE, 16F);
        sheet.shapeDrawable = drawable;
        int[] invalidated = {0};
        drawable.setCallback(new Drawable.Callback() {
            public void invalidateDrawable(Drawable who) { invalidated[0]++; }
            public void scheduleDrawable(Drawable who, Runnable what, long when) {}
            public void unscheduleDrawable(Drawable who, Runnable what) {}
        });
        // Cleared so that the next assertion shows the listener itself marks the drawable for
        // rebuilding.
        drawable.dirty = false;
        assertEquals(1F, drawable.state.interpolation, 0F);
        animator.setCurrentFraction(0.25F);
        assertEquals(0.25F, drawable.state.interpolation, 0F);
        assertTrue(drawable.dirty);
        assertEquals(1, invalidated[0]);
        drawable.dirty = false;
        // Repeating the same fraction must neither mark the drawable dirty nor invalidate it
        // again.
        animator.setCurrentFraction(0.25F);
        assertFalse(drawable.dirty);
        assertEquals(1, invalidated[0]);
    }

    @Test
    public void aClickPutsTheSheetInItsTargetState() {
        BottomSheetBehavior sheet = new BottomSheetBehavior();
        assertTrue(new SheetStateClickListener(sheet, 3).onClick(null));
        assertEquals(3, sheet.state);
    }
}
