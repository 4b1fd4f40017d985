/*
 * Reads and replaces the locale in an activity's resource configuration, so later lookups through
 * those resources use the chosen language.
 */
package by.torsadex.app.helper;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class CustomChangeLocal {

    public static void setLocale(Activity activity, String language) {     //Установка языка
        Resources res = activity.getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = new Locale(language);
        // The configuration is changed in place and applied again; null metrics keep the current
        // display metrics.
        res.updateConfiguration(conf, null);
    }

    public static Locale getLocale(Activity activity) {     //Получение локали устройства
        Resources res = activity.getResources();
        Configuration conf = res.getConfiguration();
        return conf.locale;
    }
}
