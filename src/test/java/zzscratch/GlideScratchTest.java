package zzscratch;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import valmetec.wristband.demo.library.ui.main.MainTabActivity;
import yuan.blekit.library.utils.SharedPreferencesUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlideScratchTest {
    @Test
    public void t() throws Exception {
        ShadowLog.stream = System.out;
        MainTabActivity a = Robolectric.buildActivity(MainTabActivity.class).get();
        File file = new File(a.getApplicationContext().getFilesDir(), "h.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("FILE " + file + " " + file.length());
        SharedPreferencesUtils.setMeHeadIcon(a.getApplicationContext(), file.getPath());
        android.util.Log.isLoggable("GenericRequest", 2);
        a = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        a.findViewById(valmetec.wristband.demo.library.R.id.main_bottom_layout_4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView v = a.tabAdapter.mainTab.get(3).mainFragments.get(0).getView().findViewById(valmetec.wristband.demo.library.R.id.head_photo_icon);
        for (int i = 0; i < 60; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("DRAWABLE " + v.getDrawable() + " " + v.getDrawable().getIntrinsicWidth());
    }
}
