package base;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import compat.NightMode;

/**
 * Base screen of the app: before the subclass inflates its layout, it sets the night bits of its
 * configuration from NightMode and builds its theme anew, so day or night resources follow.
 */
public class ThemeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Resources res = getResources();
        Configuration config = new Configuration(res.getConfiguration());
        int mode = NightMode.getDefaultNightMode();
        int night = (mode == 2) ? Configuration.UI_MODE_NIGHT_YES : (mode == 1) ? Configuration.UI_MODE_NIGHT_NO
                : Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        config.uiMode = (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | night;
        res.updateConfiguration(config, res.getDisplayMetrics());
        Resources.Theme theme = res.newTheme();
        theme.applyStyle(getApplicationInfo().theme, true);
        getTheme().setTo(theme);
        super.onCreate(savedInstanceState);
    }
}
