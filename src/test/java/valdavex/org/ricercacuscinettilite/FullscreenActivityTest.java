/*
 * Tests the fullscreen picture screen. It shows the drawable named by the url extra and hides the
 * system UI soon after start and again after a content click. A touch on the button shows the
 * system UI and hides it again three seconds later. A click on the button closes the screen, and
 * up navigation leads to the main activity.
 */
package valdavex.org.ricercacuscinettilite;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.NavUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FullscreenActivityTest {

    /**
     * The extra key is the app package followed by .url, and its value names a drawable, here
     * backgr3.
     */
    static FullscreenActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullscreenActivity.class)
                .putExtra("valdavex.org.ricercacuscinettilite.url", "backgr3");
        return Robolectric.buildActivity(FullscreenActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePictureAndHidesTheSystemUi() {
        FullscreenActivity a = start();
        assertEquals(R.drawable.backgr3, shadowOf(((ImageView) a.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
        View content = a.findViewById(R.id.fullscreen_content);
        // Advances the looper 100 ms so that any delayed hide has run before the flags are
        // checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(a.fullscreenController.hideFlags, content.getSystemUiVisibility());
        // Clearing the flags first proves that the click itself hides the system UI again.
        content.setSystemUiVisibility(0);
        content.performClick();
        assertEquals(a.fullscreenController.hideFlags, content.getSystemUiVisibility());
    }

    @Test
    public void aTouchOnTheButtonHidesTheSystemUiThreeSecondsLater() {
        FullscreenActivity a = start();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        View content = a.findViewById(R.id.fullscreen_content);
        content.setSystemUiVisibility(0);
        a.findViewById(R.id.dummy_button).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // At 2900 ms after the touch the UI is still shown, and by 3000 ms it is hidden, so the
        // delay lies between the two.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(a.fullscreenController.showFlags, content.getSystemUiVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(a.fullscreenController.hideFlags, content.getSystemUiVisibility());
    }

    @Test
    public void exitClosesAndUpGoesToTheParent() {
        FullscreenActivity a = start();
        a.findViewById(R.id.dummy_button).performClick();
        assertTrue(a.isFinishing());
        a = start();
        // The action bar enables up navigation and the home item is handled; NavUtils takes the
        // parent from the activity's declared parent in the manifest.
        assertTrue((a.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertTrue(a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertEquals(ricercaCuscinetto.class.getName(), NavUtils.getParentActivityIntent(a).getComponent().getClassName());
    }
}
