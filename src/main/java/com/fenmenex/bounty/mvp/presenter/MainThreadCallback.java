package com.fenmenex.bounty.mvp.presenter;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.fenmenex.bounty.rest.CallbackWrapper;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A CallbackWrapper whose outcome is handled on the main thread, where the views it updates live,
 * whichever thread the call completes on.
 */
public abstract class MainThreadCallback<T> extends CallbackWrapper<T> {

    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        new Handler(Looper.getMainLooper()).post(() -> super.onResponse(call, response));
    }

    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        new Handler(Looper.getMainLooper()).post(() -> super.onFailure(call, t));
    }
}
