// Stands in for the lzy image picker's com.lzy.imagepicker.bean.ImageItem (not served): one picked
// image.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    /** Path of the image file. */
    public String path;
}
