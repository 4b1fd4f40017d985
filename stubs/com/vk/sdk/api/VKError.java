// Stand-in for the VK SDK: a failed sign-in.
package com.vk.sdk.api;

public class VKError {
}
