package com.fenmenex.bounty.ui.listener;

import com.fenmenex.bounty.model.rest.WaspError;

/**
 * Result of BountyClient.syncDeviceInformation's device update request.
 */
public interface DeviceSyncListener {

    void onSuccess();

    void onError(WaspError error);
}
