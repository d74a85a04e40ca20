// Stand-in for the material library's BottomSheetBehavior, whose served class keeps its drawable
// private and of its own type: this one holds just the sheet's drawable and its state.
package com.google.android.material.bottomsheet;

import shape.SheetShapeDrawable;

public class BottomSheetBehavior {
    /** The sheet's background drawable, or null while the sheet has none. */
    public SheetShapeDrawable shapeDrawable;
    public int state;

    /** Sets the sheet's state. */
    public void setState(int state) {
        // Stores any value, whereas the library's setState rejects the dragging and settling
        // states.
        this.state = state;
    }
}
