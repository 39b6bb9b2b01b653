// Stands in for Huawei's HMS push kit instance id (only in Huawei's own repository): one push token for the process.
package com.huawei.hms.aaid;

import android.content.Context;

import java.util.UUID;

public final class HmsInstanceId {
    private static final HmsInstanceId INSTANCE = new HmsInstanceId();
    private final String token = UUID.randomUUID().toString();

    public static HmsInstanceId getInstance(Context context) {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
