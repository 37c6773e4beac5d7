/*
 * Opens the about, unit and common-problem screens and checks the header title each one sets. The
 * about screen must also show the version name that the package manager reports for this app.
 */
package valmetec.wristband.demo.library.ui.setting.unit;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import valmetec.wristband.demo.library.R;
import valmetec.wristband.demo.library.ui.setting.problem.ProblemActivity;
import valmetec.wristband.demo.library.ui.setting.version.VersionActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingSubScreensTest {

    @Test
    public void unitsAboutAndProblemsOpenAndShow() throws Exception {
        Activity version = Robolectric.buildActivity(VersionActivity.class).setup().get();
        assertEquals(version.getString(R.string.about), text(version, R.id.public_head_title));
        // Reads the expected version from the package info instead of a literal, so the check
        // follows whatever version the build declares.
        String versionName = version.getPackageManager().getPackageInfo(version.getPackageName(), 0).versionName;
        assertEquals(versionName, text(version, R.id.version_name));

        Activity unit = Robolectric.buildActivity(UnitActivity.class).setup().get();
        assertEquals(unit.getString(R.string.unit), text(unit, R.id.public_head_title));

        Activity problem = Robolectric.buildActivity(ProblemActivity.class).setup().get();
        assertEquals(problem.getString(R.string.common_problem), text(problem, R.id.public_head_title));
    }

    /**
     * Shared lookup that reads a TextView's text by id from any of the three screens.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
