/*
 * Returns a color filter that replaces each pixel's red, green and blue with constants taken from
 * color and keeps its alpha; the division is integer, so 0x00FF00 gives a green of 256.
 */
package app.util;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;

public class ColorFilterFactory {
    public static ColorFilter toColorFilter(int color) {
        float R_Val = 0, G_Val = 0, B_Val = 0, t_Val;
        R_Val = (float) (((0x00FF0000 & color)) / 65535);
        G_Val = (float) (((0xFF00 & color)) / 255);
        B_Val = (float) ((0xFF & color));
        t_Val = (float) (1.0);

        float[] array = new float[] { 0, 0, 0, 0, R_Val, 0, 0, 0, 0, G_Val,
                0, 0, 0, 0, B_Val, 0, 0, 0, t_Val, 0 };

        return new ColorMatrixColorFilter(array);
    }
}
