// Stand-in for the VK SDK: an image to upload.
package com.vk.sdk.api.photo;

import android.graphics.Bitmap;

public class VKUploadImage {

    /**
     * Both arguments are dropped, unlike the VK SDK, which keeps them.
     */
    public VKUploadImage(Bitmap image, VKImageParameters parameters) {
    }
}
