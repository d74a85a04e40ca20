/*
 * Drives the main activity's options menu. Each item is clicked through select. The tests then
 * check the started intent, the text dialog, the picture toggle or the reset of a running search.
 */
package valdavex.org.ricercacuscinettilite;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valdavex.org.ricercacuscinettilite.ricercaCuscinettoTest.click;
import static valdavex.org.ricercacuscinettilite.ricercaCuscinettoTest.pick;
import static valdavex.org.ricercacuscinettilite.ricercaCuscinettoTest.start;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Fails unless the menu handles the item. After idling, it returns the next started activity,
     * or null when none was started.
     */
    static Intent select(ricercaCuscinetto a, int id) {
        assertTrue(shadowOf(a).clickMenuItem(id));
        shadowOf(getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void webPagesAndTheStoreOpenAsViews() {
        ricercaCuscinetto a = start();
        assertEquals("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID", select(a, R.id.appgn).getDataString());
        Intent service = select(a, R.id.servizioclienti);
        assertEquals(Intent.ACTION_VIEW, service.getAction());
        assertEquals("https://www.vendor.example/contatti.php", service.getDataString());
        assertEquals("market://details?id=com.example.bearingsearch", select(a, R.id.dwnloadfv).getDataString());
        // Settings opens by an explicit component rather than by a data URI.
        assertEquals(settingsActivity.class.getName(), select(a, R.id.action_settings2).getComponent().getClassName());
    }

    @Test
    public void termsAndPrivacyShowTheirTextUntilClosed() {
        ricercaCuscinetto a = start();
        // Pairs each menu item with the string resource its dialog must display.
        int[][] items = {{R.id.termsconditions, R.string.termsconditions_doc}, {R.id.privacy, R.string.privacypolicy_doc}};
        for (int[] item : items) {
            select(a, item[0]);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(a.getString(item[1]), ((TextView) dialog.findViewById(R.id.testo)).getText().toString());
            // Closing through esciButton must leave the dialog dismissed before the next item is
            // opened.
            click(dialog.findViewById(R.id.esciButton));
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void showImageTogglesThePictureAndHoldsOnANewStart() {
        ricercaCuscinetto a = start();
        assertTrue(a.si.isChecked());
        select(a, R.id.showimage);
        assertEquals(View.GONE, a.findViewById(R.id.showimageView).getVisibility());
        assertFalse(a.si.isChecked());
        // Preferences persist across starts within a test, so the restarted activity keeps the
        // picture hidden.
        a = start();
        assertEquals(View.GONE, a.findViewById(R.id.showimageView).getVisibility());
        select(a, R.id.showimage);
        assertEquals(View.VISIBLE, a.findViewById(R.id.showimageView).getVisibility());
        assertTrue(a.si.isChecked());
    }

    @Test
    public void resetClearsTheSearch() {
        ricercaCuscinetto a = start();
        // Picking a size and running a search leave state for the reset to undo, including a
        // disabled dSpinner.
        pick(a.dSpinner, "20");
        ((TextView) a.findViewById(R.id.ricdenom_rc)).setText("6204");
        click(a, R.id.buttonConvert);
        select(a, R.id.resetRicerca1);
        assertEquals("", a.drv.getText().toString());
        assertEquals("", a.ltv.getText().toString());
        assertEquals(0, a.selw);
        assertTrue(a.dSpinner.isEnabled());
        // The full inner-diameter list has 21 entries: the "-" entry and twenty sizes.
        assertEquals(21, a.l1.size());
    }
}
