/*
 * Checks the start screen's delayed routing. After a fixed wait it starts either the language
 * screen or the main screen, depending on whether a language has been stored, and it finishes
 * itself.
 */
package valmetec.wristband.demo.library.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import valmetec.wristband.demo.library.ui.main.MainTabActivity;
import valmetec.wristband.demo.library.ui.setting.language.SetLanguageActivity;
import valmetec.wristband.mvp.library.utils.LocaleUtils;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /** The start screen waits 2 s, then opens the language screen, or main once a language is chosen. */
    @Test
    public void leadsToLanguageOnFirstRunAndToMainOnceChosen() {
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Advancing the main looper by 1900 ms first proves that nothing starts early; the further
        // 100 ms reaches the 2 s mark, where the delayed start runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(first).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(SetLanguageActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // isFinishing shows that the start screen calls finish as it hands over.
        assertTrue(first.isFinishing());

        // Storing a language through updateLocale is what switches the second start to the main
        // screen.
        LocaleUtils.updateLocale(RuntimeEnvironment.getApplication(), Locale.ENGLISH, "English");
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Idling a full 2 s in one step reaches the delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainTabActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
