/*
 * Carries the localPhotoURL string as passed, in a public field that is not final.
 */
package com.fenmenex.bounty.model.event;

public class ProfilePhotoSaveEvent {

    public String localPhotoURL;

    public ProfilePhotoSaveEvent(String localPhotoURL) {
        this.localPhotoURL = localPhotoURL;
    }

    public String getLocalPhotoURL() {
        return this.localPhotoURL;
    }
}
