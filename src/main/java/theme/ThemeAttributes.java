/*
 * Looks up theme colours and blends colours by alpha, using the androidx ColorUtils helpers.
 */
package theme;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.core.graphics.ColorUtils;

public final class ThemeAttributes {

    /**
     * The theme's colour for attr, or defaultColor when the theme sets no colour for it.
     */
    public static int resolveColor(Context context, int attr, int defaultColor) {
        TypedValue value = new TypedValue();
        // Any colour form (ARGB or RGB, 4 or 8 digits) counts; any other resolved type gives the
        // default.
        if (context.getTheme().resolveAttribute(attr, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return defaultColor;
    }

    /**
     * Lays overlay over color at fraction of the overlay's own alpha.
     */
    public static int blendColors(float fraction, int color, int overlay) {
        // For an opaque white overlay and fraction 0.5, the alpha becomes round(255 × 0.5) = 128
        // before the overlay is composited over color.
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlay, Math.round(Color.alpha(overlay) * fraction)), color);
    }
}
