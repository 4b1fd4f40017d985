// Stand-in for the VK SDK: the stand-in's sign-in needs no activity of its own.
package com.vk.sdk;

import android.app.Activity;

public class VKUIHelper {

    public static void onCreate(Activity activity) {
    }
}
