package app.dialog;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public final class FullscreenController extends ActivityViewHelper {
    public boolean active = true;
    public int flagMask = View.SYSTEM_UI_FLAG_LOW_PROFILE;
    public int showFlags = View.SYSTEM_UI_FLAG_VISIBLE;
    // re-applies the show flags once none of the flagMask bits are set any more
    public final View.OnSystemUiVisibilityChangeListener visibilityListener = new View.OnSystemUiVisibilityChangeListener() {
        @Override
        public void onSystemUiVisibilityChange(int visibility) {
            if ((visibility & flagMask) == 0) {
                view.setSystemUiVisibility(showFlags);
            }
        }
    };
    public int hideFlags = View.SYSTEM_UI_FLAG_LOW_PROFILE;

    public FullscreenController(Activity activity, View view) {
        super(activity, view);
        // After construction showFlags is 1536, hideFlags 1543 and flagMask 3, replacing the
        // field initial values.
        this.showFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        this.hideFlags = View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN;
        this.showFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        this.hideFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        this.flagMask = View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
    }

    /**
     * Sets only showFlags; hideFlags is never passed to the view here.
     */
    public final void applyFlags() {
        view.setSystemUiVisibility(showFlags);
    }

    /**
     * Without this the show flags are not re-applied once the flagMask bits clear.
     */
    public final void installListener() {
        view.setOnSystemUiVisibilityChangeListener(this.visibilityListener);
    }

}
