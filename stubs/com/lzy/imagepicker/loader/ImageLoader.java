// Stands in for the lzy image picker's com.lzy.imagepicker.loader.ImageLoader (not served): how the
// picker draws an image file into an ImageView, supplied by the app.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
