package app.dialog;

import android.annotation.TargetApi;
import android.app.Activity;
import android.view.View;

@TargetApi(11)
public final class FullscreenController extends ActivityViewHelper {
    public boolean active = true;
    public int flagMask = 1;
    public int hiddenFlags = 0;
    // re-applies the hidden flags once none of the flagMask bits are set any more
    public final View.OnSystemUiVisibilityChangeListener visibilityListener = new View.OnSystemUiVisibilityChangeListener() {
        @Override
        public void onSystemUiVisibilityChange(int visibility) {
            if ((visibility & flagMask) == 0) {
                view.setSystemUiVisibility(hiddenFlags);
            }
        }
    };
    public int visibleFlags = 1;

    public FullscreenController(Activity activity, View view) {
        super(activity, view);
        // After construction hiddenFlags is 1536, visibleFlags 1543 and flagMask 3, replacing the
        // field initial values.
        this.hiddenFlags = 1024;
        this.visibleFlags = 1029;
        this.hiddenFlags |= 512;
        this.visibleFlags |= 514;
        this.flagMask = 3;
    }

    /**
     * Sets only hiddenFlags; visibleFlags is never passed to the view here.
     */
    public final void applyFlags() {
        view.setSystemUiVisibility(hiddenFlags);
    }

    /**
     * Without this the hidden flags are not re-applied once the flagMask bits clear.
     */
    public final void installListener() {
        view.setOnSystemUiVisibilityChangeListener(this.visibilityListener);
    }

}
