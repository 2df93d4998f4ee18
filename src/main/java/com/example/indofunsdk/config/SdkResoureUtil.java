package com.example.indofunsdk.config;

import android.content.Context;

/**
 * Looks resources up by name in the host app's package; 0 when there is none.
 */
public class SdkResoureUtil {

    public static int getComponentsLayoutId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
