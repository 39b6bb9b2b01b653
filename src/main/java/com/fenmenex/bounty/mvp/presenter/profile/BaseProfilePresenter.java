package com.fenmenex.bounty.mvp.presenter.profile;

import android.os.Handler;
import android.os.Looper;

import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.rest.CallbackWrapper;
import com.quavatix.usagemonitor.android.touchpoints.d;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Base of the profile presenters: holds the attached view and hands the outcome of each REST call
 * to the main thread, dropping it once the view is gone.
 */
public abstract class BaseProfilePresenter<V> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        view = null;
    }

    public interface Result<T> {
        void on(T value);
    }

    public <T> void enqueue(Call<T> call, Result<T> onSuccess, Result<ErrorModel> onError) {
        call.enqueue(new CallbackWrapper<T>() {
            @Override
            public void onSuccess(Response<T> response, T body) {
                post(() -> onSuccess.on(body));
            }

            @Override
            public void onError(WaspError error) {
                ErrorModel errorModel = d.a(error);
                post(() -> onError.on(errorModel));
            }
        });
    }

    public void post(Runnable runnable) {
        MAIN.post(() -> {
            if (view != null) {
                runnable.run();
            }
        });
    }
}
