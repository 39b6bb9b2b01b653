package com.fenmenex.bounty.mvp.presenter;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.fenmenex.bounty.rest.CallbackWrapper;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A CallbackWrapper whose results reach the presenter on the main thread (Retrofit off Android calls
 * back on its own threads); a cancelled call reports nothing.
 */
public abstract class MainThreadCallback<T> extends CallbackWrapper<T> {

    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        MAIN.post(() -> {
            if (!call.isCanceled()) super.onResponse(call, response);
        });
    }

    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        MAIN.post(() -> {
            if (!call.isCanceled()) super.onFailure(call, t);
        });
    }
}
