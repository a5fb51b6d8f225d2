// Stands for R8's outlined helpers kept under this name: string building and a window's background.
package android.support.v4.media;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

public final class a_2 {

    private a_2() {
    }

    public static void D(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    public static String j(String first, String second) {
        return first + second;
    }

    public static String k(String first, String second, String third) {
        return first + second + third;
    }

    public static String n(StringBuilder builder, int value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String r(StringBuilder builder, String middle, String end) {
        builder.append(middle);
        builder.append(end);
        return builder.toString();
    }

    public static String s(StringBuilder builder, boolean value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
