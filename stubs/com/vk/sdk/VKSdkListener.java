// Stand-in for the VK SDK: the callbacks of a sign-in.
package com.vk.sdk;

import com.vk.sdk.api.VKError;

public abstract class VKSdkListener {

    public abstract void onReceiveNewToken(VKAccessToken newToken);

    public abstract void onRenewAccessToken(VKAccessToken token);

    public abstract void onCaptchaError(VKError captchaError);

    public abstract void onTokenExpired(VKAccessToken expiredToken);

    public abstract void onAccessDenied(VKError authorizationError);
}
