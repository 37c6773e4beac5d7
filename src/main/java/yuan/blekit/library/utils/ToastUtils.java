package yuan.blekit.library.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast helper.
 */
public class ToastUtils {

    /**
     * Shows the text in a short toast.
     */
    public static void showShortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
