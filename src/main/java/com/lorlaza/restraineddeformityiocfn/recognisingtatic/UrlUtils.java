package com.lorlaza.restraineddeformityiocfn.recognisingtatic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a link outside the SDK (browser or the app that handles it).
 */
public class UrlUtils {

    public static void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Throwable e) {
            Logger.log("openUrl " + url + " " + e.getMessage());
        }
    }
}
