/*
 * Click handler that moves a bottom sheet to a fixed state chosen at construction.
 */
package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import handler.SheetStateClickHandler;

public final class SheetStateClickListener implements
        SheetStateClickHandler {

    public final int targetState;
    public final BottomSheetBehavior sheet;

    public SheetStateClickListener(BottomSheetBehavior sheet, int targetState) {
        this.sheet = sheet;
        this.targetState = targetState;
    }

    @Override
    public final boolean onClick(View v) {
        sheet.setState(targetState);
        // Always returns true, whatever state the sheet ends in.
        return true;
    }
}
