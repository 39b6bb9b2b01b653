package com.fenmenex.bounty.model.rest.response;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.rest.response.core.BaseResponse;

public class FaqResponse extends BaseResponse {
    @SerializedName("data")
    public Faq faq;

    public class Faq {
        @SerializedName("content")
        public String content;

        public Faq(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * Builds the Faq holder directly, so an instance can be made without Gson; getContent then
     * returns the given text.
     */
    public FaqResponse(String content) {
        this.faq = new Faq(content);
    }

    public String getContent() {
        return faq.getContent();
    }
}
