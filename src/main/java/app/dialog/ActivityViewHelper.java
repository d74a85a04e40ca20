/*
 * Concrete ViewHelper subclass whose constructor only forwards the activity and view.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

public class ActivityViewHelper extends ViewHelper {
    public ActivityViewHelper(Activity activity, View view) {
        super(activity, view);
    }
}
