// Stand-in for the VK SDK: a granted sign-in.
package com.vk.sdk;

public class VKAccessToken {
}
