package com.fenmenex.bounty.model.rest.response;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.rest.response.core.BaseResponse;

public class ReferralCodeResponse extends BaseResponse {
    @SerializedName("data")
    public ReferralCode referralCode;

    public class ReferralCode {
        @SerializedName("referral_code")
        public String referralCode;

        public ReferralCode(String referralCode) {
            this.referralCode = referralCode;
        }

        public String getReferralCode() {
            return referralCode;
        }

    }

    public ReferralCodeResponse(String referralCode) {
        this.referralCode = new ReferralCode(referralCode);
    }

    /**
     * Reads through the holder, so it throws NullPointerException if data was absent from a parsed
     * body; instances made with the constructor always have the holder.
     */
    public String getReferralCode() {
        return referralCode.getReferralCode();
    }
}
