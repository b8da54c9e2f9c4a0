package com.selberex.warehouseapp.networkUtil;

import com.lelibrary.androidlelibrary.model.HttpModel;

/**
 * Network Callback to notify the response back to the caller
 */
public interface NetworkCallback {
    /**
     * Receives the finished HttpModel, which carries the status code and body.
     */
    void onSuccess(HttpModel baseResponse);

    void onError(Throwable throwable);
}
