/*
 * Abstract base keeping the view given at construction; the activity argument is not stored.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

public abstract class ViewHelper {
    public final View view;

    public ViewHelper(Activity activity, View view) {
        this.view = view;
    }
}
