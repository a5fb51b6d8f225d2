/*
 * Mutable export settings: directory, file name, bitmap compression format, quality, width and
 * height.
 */
package render;

import android.graphics.Bitmap;

public final class ExportOptions {
    public String directory;
    public String fileName;
    public Bitmap.CompressFormat format;
    public int height;
    public int quality;
    public int width;
}
