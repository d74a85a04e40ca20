/*
 * Tests the main bearing search screen and holds the helpers the other test classes share. start
 * seeds preferences and launches the activity; pick and click act on widgets and let the main
 * looper run; results and toasted read the outcome. The tests cover the saved page and unit,
 * search by size and by name, the result cap, the lite-version limit, the store fallback, the unit
 * switch, copy and share, and the help buttons.
 */
package valdavex.org.ricercacuscinettilite;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import app.dialog.DialogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ricercaCuscinettoTest {

    /**
     * Takes key/value pairs, so an odd count throws at prefs[i + 1]. commit writes the pairs
     * synchronously before onCreate reads them, and the final idle runs any work the activity
     * posted.
     */
    public static ricercaCuscinetto start(String... prefs) {
        Context context = RuntimeEnvironment.getApplication();
        for (int i = 0; i < prefs.length; i += 2)
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(prefs[i], prefs[i + 1]).commit();
        ricercaCuscinetto a = Robolectric.setupActivity(ricercaCuscinetto.class);
        shadowOf(getMainLooper()).idle();
        return a;
    }

    /**
     * Selects every position whose item equals value, so the last match wins and a missing value
     * leaves the selection unchanged. Idling lets the selection listener run.
     */
    static void pick(Spinner spinner, String value) {
        for (int i = 0; i < spinner.getCount(); i++)
            if (spinner.getItemAtPosition(i).equals(value)) spinner.setSelection(i);
        shadowOf(getMainLooper()).idle();
    }

    static void click(ricercaCuscinetto a, int id) {
        click(a.findViewById(id));
    }

    static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    static String results(ricercaCuscinetto a) {
        return ((TextView) a.findViewById(R.id.elenco_rc)).getText().toString();
    }

    /**
     * True if any toast so far showed that string, not just the latest one.
     */
    static boolean toasted(ricercaCuscinetto a, int id) {
        return ShadowToast.showedToast(a.getString(id));
    }

    @Test
    public void startsOnTheSavedPageAndUnit() {
        // Page 9 with unit 1 loads the inch table and the F, D, C labels. An unparsable page, x,
        // falls back to page 0.
        ricercaCuscinetto a = start("precpagina", "9", "conversione", "1");
        assertEquals(a.getResources().getStringArray(R.array.tipologiacuscinetti)[9], ((TextView) a.findViewById(R.id.tipologiaTW)).getText().toString());
        assertEquals("F", a.p1view.getText().toString());
        assertEquals("D", a.p2view.getText().toString());
        assertEquals("C", a.p3view.getText().toString());
        assertTrue(((android.widget.RadioButton) a.findViewById(R.id.radioButton4)).isChecked());
        assertEquals(Arrays.asList("-", "0.7874", "0.9843", "1.1811"), a.l1);
        assertEquals(4, a.dSpinner.getCount());
        a = start("precpagina", "x");
        assertEquals(0, a.pg);
        assertEquals("d", a.p1view.getText().toString());
    }

    @Test
    public void searchBySizeNarrowsTheListsThenShowsTheMatch() {
        ricercaCuscinetto a = start();
        assertEquals(Arrays.asList("-", "10", "13", "16", "19"), a.l2.subList(0, 5));
        assertEquals("130", a.l2.get(a.l2.size() - 1));
        // Choosing inner diameter 20 disables its spinner and narrows the outer diameters to those
        // paired with 20. Choosing 42 then narrows the widths, and width 12 leaves a single match.
        pick(a.dSpinner, "20");
        assertFalse(a.dSpinner.isEnabled());
        assertEquals(Arrays.asList("-", "32", "37", "42", "47", "52", "72"), a.l2);
        pick(a.DSpinner, "42");
        assertEquals(Arrays.asList("-", "8", "12"), a.l3);
        pick(a.BSpinner, "12");
        // Each result is the name framed by stars after a tab, then the three sizes, two speed
        // lines and a blank line.
        assertEquals("\t*** 6004 ***\n20 / 42 / 12\nrpm (ref): 33800\nrpm (max): 20900\n\n", results(a));
        assertTrue(toasted(a, R.string.risultatook_riccusc));
        // Both comparators put "-" first and order numbers by value, so 8 comes before 12, unlike
        // a string sort.
        for (java.util.Comparator sizes : new java.util.Comparator[] {new OuterDiameterComparator(), new WidthComparator()}) {
            java.util.List<String> list = Arrays.asList("12", "-", "8");
            java.util.Collections.sort(list, sizes);
            assertEquals(Arrays.asList("-", "8", "12"), list);
        }
    }

    @Test
    public void aSearchPastTheCapWarnsAndStartsTheListsAgain() {
        ricercaCuscinetto a = start();
        // A search with nothing set on page 0 hits the result cap. It shows a warning toast, keeps
        // the output under 4100 characters and resets the selections to the full lists.
        click(a, R.id.buttonConvert);
        assertTrue(toasted(a, R.string.troppi_riccusc));
        assertTrue(results(a).length() < 4100);
        assertEquals(0, a.selw);
        assertEquals(21, a.l1.size());
    }

    @Test
    public void searchByNameMatchesAnyCaseAndLeavesTheSizes() {
        ricercaCuscinetto a = start();
        ((TextView) a.findViewById(R.id.ricdenom_rc)).setText("2rs");
        // The lower-case query still finds 6204-2RS. The picked inner diameter 25 does not
        // constrain a name search, since the match shown is 20 / 47 / 14.
        pick(a.dSpinner, "25");
        click(a, R.id.buttonConvert);
        assertEquals("\t*** 6204-2RS ***\n20 / 47 / 14\nrpm (ref): 31300\nrpm (max): 19400\n\n", results(a));
    }

    @Test
    public void theLiteLimitOffersTheFullVersionOnOtherPages() {
        ricercaCuscinetto a = start("precpagina", "1");
        // On page 1 the lite version searches nothing and asks about the full version instead.
        // Declining starts no activity; accepting opens the store.
        click(a, R.id.buttonConvert);
        assertEquals("", results(a));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.doyoudownload), shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        click(a, R.id.buttonConvert);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("market://details?id=com.example.bearingsearch", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void theStoreFallsBackToTheWebLink() {
        ricercaCuscinetto a = start();
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.bearingsearch"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With activity checking on, an intent without a resolver fails to start, so the store
        // intent fails and the registered browser link is used instead.
        shadowOf(a.getApplication()).checkActivities(true);
        a.downloadfullversion(null);
        assertEquals(web.getData(), shadowOf(a).getNextStartedActivity().getData());
    }

    @Test
    public void theUnitsLoadTheMetricOrInchTable() {
        ricercaCuscinetto a = start();
        click(a, R.id.radioButton4);
        assertEquals("1", DialogHelper.loadPreference(a, "conversione"));
        // 10 in the metric table and 0.3937 in the inch table agree, since 10 / 25.4 rounds to
        // 0.3937. The choice is saved as conversione 0 or 1.
        assertEquals("0.3937", a.l1.get(1));
        click(a, R.id.radioButton3);
        assertEquals("0", DialogHelper.loadPreference(a, "conversione"));
        assertEquals("10", a.l1.get(1));
    }

    @Test
    public void copyAndSharePassOnTheResultsOnly() {
        ricercaCuscinetto a = start();
        // With no results yet, copy puts nothing on the clipboard and share starts no activity.
        a.copy(null);
        a.share(null);
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertFalse(clipboard.hasPrimaryClip());
        assertNull(shadowOf(a).getNextStartedActivity());
        ((TextView) a.findViewById(R.id.ricdenom_rc)).setText("6205-2Z");
        click(a, R.id.buttonConvert);
        a.copy(null);
        // Copy and share both pass exactly the results text, and copying shows a confirmation
        // toast.
        assertEquals(results(a), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(toasted(a, R.string.copiatoclipboard));
        a.share(null);
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals(results(a), sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void helpButtonsShowTheirText() {
        ricercaCuscinetto a = start();
        click(a, R.id.helpdim);
        assertEquals(a.getString(R.string.helpdim_riccusc), ShadowToast.getTextOfLatestToast());
        click(a, R.id.helpdenom);
        assertEquals(a.getString(R.string.helpdenom_riccusc), ShadowToast.getTextOfLatestToast());
    }
}
