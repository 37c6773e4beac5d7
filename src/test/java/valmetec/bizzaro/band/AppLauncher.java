package valmetec.bizzaro.band;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README, "Start the app"), not a test: its name keeps it out of the default
 * test run. It does what the phone's launcher does: Robolectric creates the manifest's application,
 * then the manifest's MAIN/LAUNCHER activity is started, the main looper runs for 2 s (the start
 * screen's delay), and every activity the app starts is followed in turn. Each screen's name is
 * printed and its picture saved to target/screens/.
 *
 * <pre>mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false</pre>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    private static final int MAX_SCREENS = 10;

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("APPLICATION " + app.getClass().getName());
        File dir = new File("target/screens");
        dir.mkdirs();

        Deque<Intent> next = new ArrayDeque<>();
        // What the launcher starts: the package's MAIN/LAUNCHER activity, as the manifest declares it.
        next.add(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        int shown = 0;
        while (!next.isEmpty() && shown < MAX_SCREENS) {
            Intent intent = next.poll();
            ComponentName component = resolve(app, intent);
            if (component == null) {
                System.out.println("STARTED (not a screen of this app) " + intent);
                continue;
            }
            Class<? extends Activity> cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            shown++;
            File png = new File(dir, String.format("%02d-%s.png", shown, cls.getSimpleName()));
            save(activity, png);
            System.out.println("SCREEN " + shown + ": " + cls.getName() + " -> " + png.getPath());

            // Let the app run as it would on the phone; the start screen moves on after 2 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent started;
            while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
                next.add(started);
            }
        }
    }

    /** The activity an intent opens in this app, or null when it opens none. */
    private static ComponentName resolve(Application app, Intent intent) {
        if (intent.getComponent() != null) {
            return intent.getComponent();
        }
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null || info.activityInfo == null
                || !app.getPackageName().equals(info.activityInfo.packageName)) {
            return null;
        }
        return new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
    }

    /** Draws the window's decor view into a PNG file. */
    private static void save(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
