/*
 * Robolectric tests for the theme preference stored under def_theme. Each test starts the main
 * screen through ricercaCuscinettoTest.start with a chosen stored value, then reads back the night
 * bits of the configuration and the stored string. The first test goes from the main menu into
 * settingsActivity and drives its temaSP spinner. The second checks the theme the main screen
 * starts in, including the surface colour resolved from it.
 */
package valdavex.org.ricercacuscinettilite;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valdavex.org.ricercacuscinettilite.ricercaCuscinettoTest.start;

import android.app.Activity;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import theme.ThemeAttributes;

@RunWith(RobolectricTestRunner.class)
public class settingsActivityTest {

    /**
     * Keeps only the night bits of uiMode, so the result compares directly with UI_MODE_NIGHT_YES
     * or UI_MODE_NIGHT_NO.
     */
    static int night(Activity a) {
        return a.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    /**
     * Null when def_theme was never written.
     */
    static String saved(Activity a) {
        return PreferenceManager.getDefaultSharedPreferences(a).getString("def_theme", null);
    }

    @Test
    public void pickingDarkSavesItAndRecreatesTheScreenAtNight() {
        ricercaCuscinetto main = start("def_theme", "0");
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_settings2));
        // Starts settings from the Intent queued by the menu click.
        ActivityController<settingsActivity> controller = Robolectric.buildActivity(settingsActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        settingsActivity settings = controller.get();
        Spinner spinner = settings.findViewById(R.id.temaSP);
        // A stored "0" shows as position 1, and choosing position 2 later stores "1".
        assertEquals(1, spinner.getSelectedItemPosition());
        assertEquals(Configuration.UI_MODE_NIGHT_NO, night(settings));
        spinner.setSelection(1);
        // Runs the work queued on the main looper, so the selection handling finishes before the
        // checks.
        shadowOf(getMainLooper()).idle();
        // Choosing the position already shown must not recreate the screen.
        assertSame(settings, controller.get());
        spinner.setSelection(2);
        shadowOf(getMainLooper()).idle();
        assertEquals("1", saved(settings));
        assertEquals(settings.getString(R.string.infotheme), ShadowToast.getTextOfLatestToast());
        // A new instance behind the controller shows that the screen was recreated.
        assertNotSame(settings, controller.get());
        assertEquals(Configuration.UI_MODE_NIGHT_YES, night(controller.get()));
        assertEquals(2, ((Spinner) controller.get().findViewById(R.id.temaSP)).getSelectedItemPosition());
    }

    @Test
    public void theMainScreenStartsInTheSavedTheme() {
        ricercaCuscinetto a = start("def_theme", "1");
        assertEquals(Configuration.UI_MODE_NIGHT_YES, night(a));
        assertEquals(0xFF121212, ThemeAttributes.resolveColor(a, R.attr.colorSurface, 0));
        a = start("def_theme", "0");
        assertEquals(Configuration.UI_MODE_NIGHT_NO, night(a));
        assertEquals(0xFFFFFFFF, ThemeAttributes.resolveColor(a, R.attr.colorSurface, 0));
        // An unknown value is rewritten as "-1", and the screen opens in day mode.
        a = start("def_theme", "x");
        assertEquals("-1", saved(a));
        assertEquals(Configuration.UI_MODE_NIGHT_NO, night(a));
    }
}
