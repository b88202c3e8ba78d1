// Stand-in for AutoSize (not served): called members only.
package me.jessyan.autosize;

import android.content.res.Resources;

/** Sizes are left as Android gives them: there is no global density to convert. */
public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
    }
}
