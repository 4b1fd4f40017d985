// Stand-in for the VK SDK: a photo already on VK, named as "photo<owner>_<id>".
package com.vk.sdk.api.model;

public class VKApiPhoto {

    private final String name;

    public VKApiPhoto(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
