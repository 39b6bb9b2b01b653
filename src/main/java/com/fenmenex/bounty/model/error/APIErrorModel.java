package com.fenmenex.bounty.model.error;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Error body mapped by Gson from the "messages", "title" and "ui" keys.
 */
public class APIErrorModel extends ErrorModel {

    @SerializedName("messages")
    public List<String> messages;

    @SerializedName("title")
    public String title;

    @SerializedName("ui")
    public ErrorUIModel ui;

    /**
     * No args constructor for use in serialization
     */
    public APIErrorModel() {
    }

    /**
     * get first message
     * @return first message, or an empty string if there are no messages
     */
    public String getFirstMessage() {
        // A missing list and an empty list are treated alike, so this never returns null because
        // of the list. A null first element is still returned as is.
        if (messages == null || messages.size() == 0)
            return "";
        return messages.get(0);
    }

    /**
     * @return The messages
     */
    public List<String> getMessages() {
        return messages;
    }

    /**
     * @return The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @return The ui
     */
    public ErrorUIModel getUi() {
        return ui;
    }
}
