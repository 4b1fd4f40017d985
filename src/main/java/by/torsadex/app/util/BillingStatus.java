/*
 * Reads the "paid" flag from the private "billing" preferences; every activity of the app sees the
 * same value, and it is false until something stores true.
 */
package by.torsadex.app.util;

import android.app.Activity;
import android.content.Context;

/**
 * Billing stand-in: the app has no purchase flow, so this reports a stored purchase flag, false
 * when absent. Nothing in the app sets it.
 */
public class BillingStatus {

    public static boolean isPaid(Activity activity) {
        return activity.getSharedPreferences("billing", Context.MODE_PRIVATE).getBoolean("paid", false);
    }
}
