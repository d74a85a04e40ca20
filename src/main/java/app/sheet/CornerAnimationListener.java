/*
 * Pushes each animated corner value into the sheet's shape drawable, flagging it dirty and
 * invalidating it so the next draw uses the new interpolation.
 */
package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import shape.SheetShapeDrawable;

public final class CornerAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final BottomSheetBehavior sheet;

    public CornerAnimationListener(BottomSheetBehavior sheet) {

        this.sheet = sheet;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires a Float-valued animator; other value types throw ClassCastException.
        float cornerRadius = ((Float) animation.getAnimatedValue());

        SheetShapeDrawable drawable = sheet.shapeDrawable;
        // Frames that arrive while the sheet has no drawable are dropped, not queued.
        if (drawable != null) {
            SheetShapeDrawable.State state = drawable.state;
            // Only redraw when the value actually changed
            if (state.interpolation != cornerRadius) {
                state.interpolation = cornerRadius;
                drawable.dirty = true;
                drawable.invalidateSelf();
            }
        }
    }
}
