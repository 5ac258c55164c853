/*
 * Starts the splash activity and replays the intent it launches into a visible Home. It then
 * clicks each of the three tabs and writes the drawn window for each to target/screens as
 * play.png, file.png and album.png.
 */
package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of the start command (README): Robolectric starts the launcher, follows it to
 * Home and saves a picture of each tab to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRunner {

    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // visible() attaches the window, so the decor view is laid out with a size it can draw at.
        // The qualifiers make that size 360 by 640 dp at xhdpi, which is 720 by 1280 pixels.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().visible().get();
        File dir = new File("target/screens");
        dir.mkdirs();
        String[] names = {"play", "file", "album"};
        int[] tabs = {R.id.tvPlay, R.id.tvFile, R.id.tvAlbum};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            // Runs the main looper's queued work so the tab switch has finished before the window
            // is drawn.
            shadowOf(Looper.getMainLooper()).idle();
            View decor = home.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, names[i] + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
