package com.huawei.appgallery.serviceverifykit.util;

import android.util.Base64;

/**
 * Decodes Base64 text; text that is not Base64 gives no bytes.
 */
public final class Base64Decoder {
    private Base64Decoder() {
    }

    public static byte[] decode(String text) {
        try {
            return Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }
}
