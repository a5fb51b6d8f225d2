/*
 * Builds lookup tables when the class loads that map enum ordinals to 1-based case numbers for
 * switch statements. The ImageView.ScaleType table is kept in
 * $SwitchMap$android$widget$ImageView$ScaleType: FIT_START, FIT_CENTER, FIT_END and CENTER_INSIDE
 * map to 1 through 4.
 */
package app.imageloader2;

import android.widget.ImageView;

import app.image.IndexHelper;

public abstract class ImageScaleMapping {
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType;

    static {
        int[] fourValueMapping = new int[IndexHelper.values(4).length];
        try {
            fourValueMapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            fourValueMapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            fourValueMapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            fourValueMapping[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        // Sized from ScaleType.values() so any ordinal is a valid index; unlisted types keep the
        // default 0, so CENTER_CROP, for example, reads 0.
        int[] scaleTypeMapping = new int[ImageView.ScaleType.values().length];
        // Each entry has its own try, so a constant missing at runtime (NoSuchFieldError) leaves
        // only its slot at 0 while the rest are still filled.
        try {
            scaleTypeMapping[ImageView.ScaleType.FIT_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            scaleTypeMapping[ImageView.ScaleType.FIT_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            scaleTypeMapping[ImageView.ScaleType.FIT_END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            scaleTypeMapping[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        // Assigned only after all four scale-type entries are written.
        $SwitchMap$android$widget$ImageView$ScaleType = scaleTypeMapping;
        int[] twoValueMapping = new int[IndexHelper.values(2).length];
        try {
            twoValueMapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            twoValueMapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
