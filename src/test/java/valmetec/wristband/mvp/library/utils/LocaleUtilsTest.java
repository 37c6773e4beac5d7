/*
 * Checks the language setting round trip: saving a locale constant with its display name, reading
 * both back, and updateLocale applying a locale to the current resources and saving it. Each test
 * relies on Robolectric starting it with fresh preferences, so nothing saved in one test is seen
 * by the next.
 */
package valmetec.wristband.mvp.library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The chosen language is saved, read back and applied to the resources.
 */
@RunWith(RobolectricTestRunner.class)
public class LocaleUtilsTest {

    @Test
    public void nothingSavedAtFirst() {
        Context context = RuntimeEnvironment.getApplication();
        // Before any save there is no user locale and the language name is empty.
        assertNull(LocaleUtils.getUserLocale(context));
        assertEquals("", LocaleUtils.getUserLanguage(context));
    }

    @Test
    public void savedLanguageReadsBack() {
        Context context = RuntimeEnvironment.getApplication();
        LocaleUtils.saveUserLocale(context, LocaleUtils.LOCALE_TAIWAN, "繁體中文");
        assertEquals(Locale.TAIWAN, LocaleUtils.getUserLocale(context));
        assertEquals("繁體中文", LocaleUtils.getUserLanguage(context));

        // A second save replaces the first; the Russian constant reads back as a language-only
        // locale.
        LocaleUtils.saveUserLocale(context, LocaleUtils.LOCALE_RUSSIAN, "Русский");
        assertEquals(new Locale("ru"), LocaleUtils.getUserLocale(context));
        assertEquals("Русский", LocaleUtils.getUserLanguage(context));
    }

    @Test
    public void updateAppliesAndSaves() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(LocaleUtils.needUpdateLocale(context, Locale.GERMAN));
        // A null locale never calls for an update, while one differing from the current locale
        // does.
        assertFalse(LocaleUtils.needUpdateLocale(context, null));

        LocaleUtils.updateLocale(context, Locale.GERMAN, "Deutsch");
        assertEquals(Locale.GERMAN, LocaleUtils.getCurrentLocale(context));
        // After the update the current locale matches, so the same request no longer needs one,
        // and the locale and its name have been saved as well.
        assertFalse(LocaleUtils.needUpdateLocale(context, Locale.GERMAN));
        assertEquals(Locale.GERMAN, LocaleUtils.getUserLocale(context));
        assertEquals("Deutsch", LocaleUtils.getUserLanguage(context));
    }
}
