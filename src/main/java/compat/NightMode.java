package compat;

/**
 * The app's night mode: 1 is day, 2 is night, -1 follows the system. ThemeActivity puts it in
 * force for each screen it creates.
 */
public final class NightMode {
    private static int defaultNightMode = -1;

    public static void setDefaultNightMode(int mode) {
        defaultNightMode = mode;
    }

    public static int getDefaultNightMode() {
        return defaultNightMode;
    }
}
