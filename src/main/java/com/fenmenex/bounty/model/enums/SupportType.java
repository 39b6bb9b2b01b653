/*
 * Gson maps the JSON values "live_chat" and "report" to these constants.
 */
package com.fenmenex.bounty.model.enums;

import com.google.gson.annotations.SerializedName;

public enum SupportType {

    @SerializedName("live_chat") LIVE_CHAT,
    @SerializedName("report") REPORT
}
