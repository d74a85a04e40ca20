/*
 * Reads a boolean from the context's theme, following references, and falls back to a default the
 * caller gives.
 */
package attributes;

import android.content.Context;
import android.util.TypedValue;

public final class AttributeUtils {

    /**
     * The theme's boolean for attr, or defaultValue when the theme sets no boolean for it.
     */
    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        // A resolved value of any other type also yields the default.
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
