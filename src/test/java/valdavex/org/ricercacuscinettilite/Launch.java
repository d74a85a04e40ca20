/*
 * Uses native graphics so that drawing produces real pixels. The only check is that setup, drawing
 * and writing finish without throwing.
 */
package valdavex.org.ricercacuscinettilite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start under Robolectric: launches the main screen and writes a picture of it to
 * target/screen.png. Run with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        ricercaCuscinetto activity = Robolectric.setupActivity(ricercaCuscinetto.class);
        View screen = activity.getWindow().getDecorView();
        // The decor view must already have a non-zero size, because createBitmap rejects a zero
        // width or height.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The target directory must exist, or opening the stream throws; quality 100 has no effect
        // on lossless PNG.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
