// Stand-in for the material library's BottomSheetBehavior, whose served class has neither this
// project's drawable field nor C(int): it holds just the sheet's drawable and its state.
package com.google.android.material.bottomsheet;

import shape.SheetShapeDrawable;

public class BottomSheetBehavior {
    /** The sheet's background drawable, or null while the sheet has none. */
    public SheetShapeDrawable i;
    public int state;

    /** Sets the sheet's state. */
    public void C(int state) {
        this.state = state;
    }
}
