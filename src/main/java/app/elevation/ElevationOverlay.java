/*
 * Tints surface-coloured backgrounds according to elevation, using theme attributes read once at
 * construction. compositeOverlay checks whether a colour is the theme surface and gets a fraction
 * from calculateOverlayAlpha based on elevation and density. It then combines that fraction with
 * the overlay colour and the optional accent colour, and keeps the caller's original alpha.
 */
package app.elevation;

import android.content.Context;
import android.graphics.Color;

import valdavex.org.ricercacuscinettilite.R;

import theme.ThemeAttributes;

import attributes.AttributeUtils;

import androidx.core.graphics.ColorUtils;

public final class ElevationOverlay {
    private static final float FORMULA_MULTIPLIER = 4.5F;
    private static final float FORMULA_OFFSET = 2.0F;
    public final int accentColor;
    public final float density;
    public final boolean enabled;
    /**
     * Math.round(5.1F) gives 5, the alpha used for the accent layer.
     */
    public static final int overlayAlpha = Math.round(5.1F);
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlay(Context context) {
        boolean overlayEnabled = AttributeUtils.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int elevationOverlayColor = ThemeAttributes.resolveColor(context, R.attr.elevationOverlayColor, 0);
        int elevationAccentColor = ThemeAttributes.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
        int colorSurface = ThemeAttributes.resolveColor(context, R.attr.colorSurface, 0);
        float displayDensity = context.getResources().getDisplayMetrics().density;
        this.enabled = overlayEnabled;
        this.overlayColor = elevationOverlayColor;
        this.accentColor = elevationAccentColor;
        this.surfaceColor = colorSurface;
        this.density = displayDensity;
    }

    /**
     * Returns 0 unless both density and elevation are positive; otherwise (2 + 4.5·ln(1 +
     * elevation/density)) / 100, capped at 1. For example, elevation 8 and density 2 give (2 +
     * 4.5·ln 5)/100 ≈ 0.092.
     */
    private float calculateOverlayAlpha(float elevation) {
        if (!(this.density <= 0.0F)) {
            if (!(elevation <= 0.0F)) {
                return Math.min((FORMULA_OFFSET + FORMULA_MULTIPLIER * (float) Math.log1p(elevation / density)) / 100.0F, 1.0F);
            }
        }

        return 0.0F;
    }

    public final int compositeOverlay(int color, float elevation) {
        boolean isSurface;
        // Alpha is forced to 255 before comparing, so a translucent surface colour still matches.
        // With the overlay disabled, every colour is returned unchanged.
        if (this.enabled && ColorUtils.setAlphaComponent(color, 255) == this.surfaceColor) {
            isSurface = true;
        } else {
            isSurface = false;
        }

        if (isSurface) {
            float alphaFraction = this.calculateOverlayAlpha(elevation);
            int alpha = Color.alpha(color);
            color = ThemeAttributes.blendColors(alphaFraction, ColorUtils.setAlphaComponent(color, 255), this.overlayColor);
            if (alphaFraction > 0.0F) {
                // An accent colour of 0, the default when the attribute is unresolved, skips the
                // accent layer.
                if (this.accentColor != 0) {
                    color = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(this.accentColor, overlayAlpha), color);
                }
            }

            // Restores the input alpha, since the steps above worked on the opaque colour.
            color = ColorUtils.setAlphaComponent(color, alpha);
        }

        return color;
    }
}
