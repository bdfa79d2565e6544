package com.hyphenate.util;

import com.hyphenate.chat.EMClient;

import java.io.File;

// Stand-in for the Hyphenate chat SDK's path helper: the image folder is the app's external "image" folder.
public class PathUtil {
    private static final PathUtil instance = new PathUtil();

    public static PathUtil getInstance() {
        return instance;
    }

    public File getImagePath() {
        return EMClient.getInstance().getContext().getExternalFilesDir("image");
    }
}
