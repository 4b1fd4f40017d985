// Stand-in for the VK SDK: how an image is uploaded.
package com.vk.sdk.api.photo;

public class VKImageParameters {
}
