/*
 * Checks the elevation overlay on a started main activity. Under the night theme, a surface of
 * 0xFF121212 is lightened by a white layer whose alpha grows with elevation, then tinted with an
 * accent at alpha 5. Other colours, zero elevation and the day theme pass through unchanged.
 */
package app.elevation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static valdavex.org.ricercacuscinettilite.ricercaCuscinettoTest.start;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ElevationOverlayTest {

    @Test
    public void theNightSurfaceGetsTheOverlayAndAccent() {
        ElevationOverlay overlay = new ElevationOverlay(start("def_theme", "1"));
        float density = overlay.density;
        // For 4 dp, ln(5) ≈ 1.609, so 2 + 4.5 × 1.609 ≈ 9.24 percent, and 255 × 0.0924 rounds to
        // 24 for the white layer's alpha.
        float alpha = (2F + 4.5F * (float) Math.log1p(4)) / 100F;
        int expected = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(0xFF03DAC6, 5),
                ColorUtils.compositeColors(ColorUtils.setAlphaComponent(Color.WHITE, Math.round(255 * alpha)), 0xFF121212));
        assertEquals(expected, overlay.compositeOverlay(0xFF121212, 4 * density));
        // A half-transparent surface keeps its own alpha of 0x80 after the overlay.
        assertEquals(ColorUtils.setAlphaComponent(expected, 0x80), overlay.compositeOverlay(0x80121212, 4 * density));
        assertTrue(Color.red(overlay.compositeOverlay(0xFF121212, 8 * density)) > Color.red(expected));
    }

    @Test
    public void otherColoursNoElevationAndTheDayThemeStayUnchanged() {
        ElevationOverlay night = new ElevationOverlay(start("def_theme", "1"));
        assertEquals(0xFF202020, night.compositeOverlay(0xFF202020, 4 * night.density));
        assertEquals(0xFF121212, night.compositeOverlay(0xFF121212, 0));
        ElevationOverlay day = new ElevationOverlay(start("def_theme", "0"));
        assertEquals(Color.WHITE, day.compositeOverlay(Color.WHITE, 4 * day.density));
    }
}
