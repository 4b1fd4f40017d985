// Stand-in for the VK SDK: VK sign-in cannot be had here, so authorising grants a token at once.
package com.vk.sdk;

public class VKSdk {

    private static VKSdkListener listener;

    /**
     * This stub drops the app id; the VK SDK keeps it.
     */
    public static void initialize(VKSdkListener sdkListener, String appId) {
        listener = sdkListener;
    }

    /** Grants a new token for the scope at once and hands it to the listener. */
    public static void authorize(String[] scope, boolean revokeAccess, boolean forceOAuth) {
        listener.onReceiveNewToken(new VKAccessToken());
    }

    /** The stand-in keeps no session, so there is nothing to forget. */
    public static void logout() {
    }
}
