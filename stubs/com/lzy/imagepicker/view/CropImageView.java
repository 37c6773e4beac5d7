// Stands in for the lzy image picker's com.lzy.imagepicker.view.CropImageView (not served): only
// its crop shape is used.
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }
}
