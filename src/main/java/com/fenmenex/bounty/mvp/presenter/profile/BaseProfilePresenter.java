package com.fenmenex.bounty.mvp.presenter.profile;

import android.os.Handler;
import android.os.Looper;

import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.mvp.event.EventBusProvider;
import com.fenmenex.bounty.rest.CallbackWrapper;
import com.quavatix.usagemonitor.android.touchpoints.d;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Base of the profile presenters: holds the attached view and hands the outcome of each REST call
 * to the main thread. An outcome that arrives while the screen is not resumed waits for resume, and
 * one that arrives after destroy is dropped.
 */
public abstract class BaseProfilePresenter<V> {

    public V view;
    public boolean paused = true;
    public final List<Runnable> pending = new ArrayList<>();
    /**
     * Set by the presenters whose view subscribes to the bus: it is registered while shown.
     */
    public boolean viewTakesEvents;

    public void attachView(V view) {
        this.view = view;
    }

    public void resume() {
        paused = false;
        if (viewTakesEvents && !EventBusProvider.getInstance().getEventBus().isRegistered(view)) {
            EventBusProvider.getInstance().register(view);
        }
        List<Runnable> waiting = new ArrayList<>(pending);
        pending.clear();
        for (Runnable runnable : waiting) {
            if (view != null) runnable.run();
        }
    }

    public void pause() {
        paused = true;
        if (viewTakesEvents) {
            EventBusProvider.getInstance().unregister(view);
        }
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
        new Handler(Looper.getMainLooper()).post(() -> {
            if (view == null) return;
            if (paused) {
                pending.add(runnable);
            } else {
                runnable.run();
            }
        });
    }
}
