/*
 * Drives the language list against a running main screen: choosing a row must store the language,
 * switch the app's locale, relabel the running tabs and start a fresh main screen. A saved choice
 * must also be applied again when the application starts. Both tests keep the main-screen
 * controller in a shared field, so the teardown can destroy whichever screen was built.
 */
package valmetec.wristband.demo.library.ui.setting.language;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import valmetec.wristband.demo.library.R;
import valmetec.wristband.demo.library.ui.main.MainTabActivity;
import valmetec.wristband.mvp.library.utils.LocaleUtils;

@RunWith(RobolectricTestRunner.class)
public class SetLanguageActivityTest {

    /**
     * Main screen kept for the length of a test so tearDown can destroy it; it stays null when a
     * test never builds one.
     */
    private ActivityController<MainTabActivity> main;

    @After
    public void tearDown() {
        if (main != null) {
            main.destroy();
        }
    }

    /** Marked row: its radio shows the pressed drawable. */
    private static int radioOf(ListView list, int position) {
        // Builds a fresh row view from the adapter instead of reading the list's children, so the
        // check does not depend on the list having been laid out.
        View row = list.getAdapter().getView(position, null, list);
        // Returns the resource id the radio's background was created from, which tells the normal
        // drawable apart from the pressed one.
        return shadowOf(row.findViewById(R.id.item_string_language_select).getBackground()).getCreatedFromResId();
    }

    /**
     * Ten languages, the chosen one marked; a choice is stored and applied, relabels the
     * tabs and shows main on Status (Settings' side: SettingActivityTest).
     */
    @Test
    public void choosingALanguageStoresAppliesAndReturnsToStatus() {
        main = Robolectric.buildActivity(MainTabActivity.class).setup();
        MainTabActivity tabs = main.get();
        // Moves the main screen to tab 3 and blanks the first tab label, so the later asserts
        // prove that the language change both relabels the tabs and returns to tab 0.
        tabs.changeBtn(3);
        ((TextView) tabs.findViewById(R.id.main_bottom_text_1)).setText("");

        SetLanguageActivity screen = Robolectric.buildActivity(SetLanguageActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.language_list);
        assertEquals(10, list.getAdapter().getCount());
        // Before any choice is made, French's row shows the normal radio.
        assertEquals(R.drawable.wristband_radio_normal, radioOf(list, 4));

        // row 4 is French
        list.performItemClick(null, 4, 4);
        String french = RuntimeEnvironment.getApplication().getString(
                valmetec.wristband.mvp.library.R.string.language_FRENCH);
        // Three things must agree: the stored display name, the stored locale, and the locale in
        // the screen's own configuration. The last shows that the change was applied, not just
        // saved.
        assertEquals(french, LocaleUtils.getUserLanguage(screen));
        assertEquals(Locale.FRENCH, LocaleUtils.getUserLocale(screen));
        assertEquals(Locale.FRENCH, screen.getResources().getConfiguration().getLocales().get(0));
        // Takes the intent the screen started; building main from it under the new locale shows
        // the French first-tab label.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        MainTabActivity opened = Robolectric.buildActivity(MainTabActivity.class, next).setup().get();
        assertEquals("État", ((TextView) opened.findViewById(R.id.main_bottom_text_1)).getText().toString());

        // the running main screen relabelled its tabs and went back to Status
        assertEquals(tabs.getString(R.string.status),
                ((TextView) tabs.findViewById(R.id.main_bottom_text_1)).getText().toString());
        // currentTab being 0 means the running screen switched back from tab 3 to Status.
        assertEquals(0, tabs.tabAdapter.currentTab);

        // opened again, the screen marks the stored choice
        ListView again = Robolectric.buildActivity(SetLanguageActivity.class).setup().get().findViewById(R.id.language_list);
        // A newly built screen reads the stored choice, so row 4 shows the pressed radio while
        // another row, such as 1, stays normal.
        assertEquals(R.drawable.wristband_radio_press, radioOf(again, 4));
        assertEquals(R.drawable.wristband_radio_normal, radioOf(again, 1));
    }

    /** At the next start: the application applies the saved language before a screen opens. */
    @Test
    public void theSavedLanguageIsAppliedWhenTheAppStarts() {
        Application app = RuntimeEnvironment.getApplication();
        // Saves German without applying it, then reruns the application's onCreate, so the startup
        // path is what applies the locale before main is built.
        LocaleUtils.saveUserLocale(app, Locale.GERMAN, "Deutsch");
        app.onCreate();
        main = Robolectric.buildActivity(MainTabActivity.class).setup();
        // The third tab label reads in German only if that startup step changed the locale.
        assertEquals("Intelligenz", ((TextView) main.get().findViewById(R.id.main_bottom_text_3)).getText().toString());
    }
}
