/*
 * Exercises moving between the 16 bearing-type pages of the main activity by the arrow buttons, a
 * swipe and the type list dialog, and also the picture tap on each page. Every move is checked
 * through assertOnPage. It requires the page index, the pager, the saved precpagina preference,
 * the type title and the first size label to agree, and the results to be cleared.
 */
package valdavex.org.ricercacuscinettilite;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valdavex.org.ricercacuscinettilite.ricercaCuscinettoTest.click;
import static valdavex.org.ricercacuscinettilite.ricercaCuscinettoTest.start;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import app.dialog.DialogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BearingTypeTest {

    static void assertOnPage(ricercaCuscinetto a, int page) {
        // Gives the pager's scroll and posted updates a second of looper time before the state is
        // read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(page, a.pg);
        assertEquals(page, a.mainpager.getCurrentItem());
        assertEquals(String.valueOf(page), DialogHelper.loadPreference(a, "precpagina"));
        assertEquals(a.getResources().getStringArray(R.array.tipologiacuscinetti)[page], a.mtc.getText().toString());
        assertEquals(ricercaCuscinetto.modelli[page].substring(0, 1), a.p1view.getText().toString());
        assertEquals("", a.ltv.getText().toString());
    }

    static int colour(ricercaCuscinetto a, int id) {
        return ((ColorDrawable) a.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void theArrowsMoveOnePageAndStopAtTheEnds() {
        ricercaCuscinetto a = start("precpagina", "14");
        click(a, R.id.fdxIW);
        assertOnPage(a, 15);
        // After a move to the right, the right arrow shows bLightCol and the left arrow bDarkCol.
        // A second right click on the last page, 15, changes nothing.
        assertEquals(a.bLightCol, colour(a, R.id.fdxIW));
        assertEquals(a.bDarkCol, colour(a, R.id.fsxIW));
        click(a, R.id.fdxIW);
        assertOnPage(a, 15);
        // The inner-diameter list of page 15 holds the "-" entry and three sizes.
        assertEquals(Arrays.asList("-", "20", "25", "30"), a.l1);
        a = start("precpagina", "1");
        click(a, R.id.fsxIW);
        assertOnPage(a, 0);
        assertEquals(a.bLightCol, colour(a, R.id.fsxIW));
        click(a, R.id.fsxIW);
        assertOnPage(a, 0);
    }

    @Test
    public void aSwipeMovesToTheNextType() {
        ricercaCuscinetto a = start();
        ((TextView) a.findViewById(R.id.ricdenom_rc)).setText("6205");
        // A search runs first, so the page change must also clear the shown results.
        click(a, R.id.buttonConvert);
        a.mainpager.beginFakeDrag();
        // Ten drag steps of a tenth of the pager width each, paced by short sleeps, carry the
        // first page fully off to the left.
        for (int i = 0; i < 10; i++) {
            SystemClock.sleep(10);
            a.mainpager.fakeDragBy(-a.mainpager.getWidth() / 10f);
        }
        a.mainpager.endFakeDrag();
        assertOnPage(a, 1);
    }

    @Test
    public void theTypeListOpensOnATouchAndMovesToThePickedType() {
        ricercaCuscinetto a = start();
        // A bare ACTION_DOWN on the type title is enough to open the list dialog, which is held in
        // the static ricercaCuscinetto.d.
        a.mtc.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(getMainLooper()).idle();
        assertTrue(ricercaCuscinetto.d.isShowing());
        ListView list = ricercaCuscinetto.d.findViewById(R.id.listView);
        assertEquals(16, list.getCount());
        assertEquals(a.getResources().getStringArray(R.array.tipologiacuscinetti)[12], ((TextView) list.getAdapter().getView(12, null, list)).getText().toString());
        // Picking row 12 moves to page 12, whose third size label reads H.
        list.performItemClick(null, 12, 12);
        assertOnPage(a, 12);
        assertEquals("H", a.p3view.getText().toString());
    }

    @Test
    public void thePictureZoomsOnPageZeroAndOffersTheStoreElsewhere() {
        ricercaCuscinetto a = start();
        // On page 0 the picture opens FullscreenActivity with the drawable name under the url
        // extra, whose key is prefixed with the package name. On any other page the same tap
        // offers the full version in the store.
        click(a.mainpager.getChildAt(0));
        Intent zoom = shadowOf(a).getNextStartedActivity();
        assertEquals(FullscreenActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals("backgr0", zoom.getStringExtra(a.getPackageName() + ".url"));
        click(a, R.id.fdxIW);
        click(a.mainpager.getChildAt(0));
        assertEquals("market://details?id=com.example.bearingsearch", shadowOf(a).getNextStartedActivity().getDataString());
    }
}
