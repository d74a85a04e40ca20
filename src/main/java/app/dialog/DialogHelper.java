/*
 * Static helpers for the dialogs: opening the store listing, reading and writing strings in the
 * default SharedPreferences, switching night mode, and showing a title-less manual dialog.
 * setTheme stores its choice through savePreference under def_theme. loadPreference reads values
 * back using "-1" as the missing-value marker, so a theme saved as "-1" reads back as "-".
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import valdavex.org.ricercacuscinettilite.R;
import valdavex.org.ricercacuscinettilite.ricercaCuscinetto;

import java.util.Objects;

public final class DialogHelper {
    /**
     * Tries the market: scheme first. If starting that activity throws, as when no app handles the
     * scheme, the same intent is retried with the web store address. NEW_TASK lets a non-activity
     * context start it.
     */
    public static void openMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            intent.setData(Uri.parse("market://details?id=com.example.bearingsearch"));
            context.startActivity(intent);
        } catch (Exception e) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.bearingsearch"));
            context.startActivity(intent);
        }
    }

    /**
     * Returns the stored string, or "-" when the key is absent or holds "-1". For the key etamamma
     * a miss also writes "18", so that call returns "-" and the next one returns "18".
     */
    public static String loadPreference(ricercaCuscinetto context, String prefKey) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String result = prefs.getString(prefKey, "-1");
        if (!result.equals("-1")) {
            return result;
        }
        if (prefKey.equals("etamamma")) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString(prefKey, "18");
            edit.commit();
        }
        return "-";
    }

    /**
     * commit writes synchronously, so a loadPreference right after this call sees the new value.
     */
    public static void savePreference(AppCompatActivity activity, String key, String value) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        edit.putString(key, value);
        edit.commit();
    }

    /**
     * Maps "0" to night mode off and "1" to night mode on. Any other string follows the system and
     * is stored as "-1", e.g. "2" is saved as "-1".
     */
    public static void setTheme(AppCompatActivity activity, String theme) {
        Log.d("settheme", theme);
        int mode;
        switch (theme) {
            case "0":
                mode = AppCompatDelegate.MODE_NIGHT_NO;
                break;
            case "1":
                mode = AppCompatDelegate.MODE_NIGHT_YES;
                break;
            default:
                mode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
                break;
        }
        if (mode != AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
            AppCompatDelegate.setDefaultNightMode(mode);
            savePreference(activity, "def_theme", theme);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            savePreference(activity, "def_theme", "-1");
        }
    }

    /**
     * Builds a cancellable dialog from manualalertdialog_custom, puts the string resource
     * messageId into its testo view and wires esciButton to a DismissClickListener.
     */
    public static void showManualDialog(ricercaCuscinetto context, int messageId) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.manualalertdialog_custom);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle(R.string.manuale_titolo);
        ((TextView) dialog.findViewById(R.id.testo)).setText(messageId);
        ((Button) dialog.findViewById(R.id.esciButton)).setOnClickListener(new DismissClickListener(dialog));
        dialog.show();
    }
}
