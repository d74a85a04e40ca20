/*
 * Shows a theme spinner whose positions are offset by one from the def_theme preference, hands a
 * new choice to DialogHelper.setTheme, then recreates the activity.
 */
package valdavex.org.ricercacuscinettilite;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

import app.dialog.DialogHelper;

import androidx.appcompat.app.AppCompatActivity;

public class settingsActivity extends AppCompatActivity {

    public final settingsActivity activity = this;

    public final DialogHelper themeHelper = new DialogHelper();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        final Spinner spTheme = ((Spinner) findViewById(R.id.temaSP));
        // Stored values start at -1, so the missing-key default -1 maps to position 0 and a stored
        // 0 to position 1; a non-numeric string throws NumberFormatException.
        spTheme.setSelection(1+Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("def_theme", "-1")));
        spTheme.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public final void onNothingSelected(AdapterView<?> adapterView) {

            }

            @Override
            public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {

                // Undo the position offset, so position 0 becomes -1.
                int n= i-1;
                SharedPreferences pf = PreferenceManager.getDefaultSharedPreferences(activity);
                // Ignoring an unchanged pick keeps the spinner's initial selection callback from
                // recreating the activity again.
                if (n==Integer.parseInt(pf.getString("def_theme", "-1")))
                    return;
                DialogHelper.setTheme(activity, String.valueOf(n));
                Toast.makeText(activity,R.string.infotheme,Toast.LENGTH_LONG).show();
                recreate();
            }


        });
    }


}
