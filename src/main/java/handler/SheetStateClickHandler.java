/*
 * Declares the callback a bottom sheet control uses to report handled clicks.
 */
package handler;

import android.view.View;

/**
 * A click on a bottom sheet's control; returns true when the click was handled.
 */
public interface SheetStateClickHandler {
    boolean onClick(View v);
}
