/*
 * Converts density-independent pixels to screen pixels using the display density.
 */
package net.duohuo.core.util;

import android.content.Context;

public class IUtil {
    public static float dip2px(Context context, float dip) {
        return dip * context.getResources().getDisplayMetrics().density;
    }
}
