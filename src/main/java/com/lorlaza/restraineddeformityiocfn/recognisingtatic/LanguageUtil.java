package com.lorlaza.restraineddeformityiocfn.recognisingtatic;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * The language sent to the server, taken from the default locale.
 */
public class LanguageUtil {

    private static String language = Locale.getDefault().getLanguage();

    /**
     * Takes the language of the context's configuration as the SDK language.
     */
    public static void applyLanguage(Context context) {
        Configuration config = context.getResources().getConfiguration();
        Locale locale = config.getLocales().isEmpty() ? Locale.getDefault() : config.getLocales().get(0);
        language = locale.getLanguage();
    }

    public static String getLanguage() {
        return language;
    }
}
