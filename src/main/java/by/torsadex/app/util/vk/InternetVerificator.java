/*
 * Checks the active network before a VK share. A null network info counts as offline, so the
 * method returns false instead of throwing.
 */
package by.torsadex.app.util.vk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetVerificator {

    /**
     * True when the active network exists and is connected.
     */
    public static boolean isNetworkConnected(Activity activity) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
