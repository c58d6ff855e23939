/*
 * Follows the start chain from the launcher intent. Each started activity is set up, the main
 * looper runs five seconds of simulated time, and the next intent the application recorded is
 * started in turn. The last screen not finishing counts as the one shown; it must be MainActivity
 * with four pager children and a visible settings tab label. NATIVE graphics mode makes the decor
 * view draw real pixels into the screenshot.
 */
package pdf.reader.viewer.converter.pdftools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import pdf.reader.viewer.converter.pdftools.activity.MainActivity;

/**
 * Starts the app the way the host does: the launcher named in the manifest, then every screen it
 * starts, until the screens settle. Prints the texts of the screen reached and writes a screenshot
 * of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void launcherReachesMainScreenWithFourTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<ActivityController<? extends Activity>> started = new ArrayList<>();
        Intent next = launch;
        // Ends only when an idle period leaves no further recorded start.
        while (next != null) {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            started.add(Robolectric.buildActivity(cls, next).setup());
            // idleFor advances the paused looper's clock, so work posted with a delay of up to
            // five seconds runs before the next start is read.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
            next = shadowOf(app).getNextStartedActivity();
        }
        Activity top = null;
        // Later entries win, so an earlier screen that finished itself after starting the next one
        // is skipped.
        for (ActivityController<? extends Activity> controller : started) {
            if (!controller.get().isFinishing()) {
                top = controller.get();
            }
        }
        assertTrue(top instanceof MainActivity);
        ViewPager pager = ((MainActivity) top).viewPager;
        // ViewPager children are the page views it keeps attached, so this count also depends on
        // how many pages the pager keeps loaded.
        assertEquals(4, pager.getChildCount());

        List<String> texts = new ArrayList<>();
        collectTexts(top.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + top.getClass().getSimpleName());
        for (String text : texts) {
            System.out.println("  " + text);
        }
        View root = top.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target", "start-screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        // Compared with the resource string, so the check holds in whatever locale the resources
        // resolve to.
        assertTrue(texts.contains(app.getString(free.pdf.reader.viewer.converter.pdftool.R.string.tab_settings)));
    }

    /**
     * Walks the tree depth first. isShown is false for a view with any hidden ancestor, so a
     * hidden branch is skipped whole, and only non-empty TextView texts are kept.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
