package com.fenmenex.bounty.rest;

import androidx.annotation.NonNull;

import com.fenmenex.bounty.model.rest.WaspError;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Abstract Wrapper of retrofit2 Callback handler which generates an Error message based on network failure and server responses.
 */
public abstract class CallbackWrapper<T> implements Callback<T> {

	public abstract void onSuccess(Response<T> response, T body);

	public abstract void onError(WaspError error);

	/**
	 * Any non-2xx status goes to onError with a WaspError built from the response. onSuccess may
	 * get a null body, e.g. for Void responses.
	 */
	@Override
	public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
		if (response.isSuccessful()) {
			onSuccess(response, response.body());
		} else {
			onError(new WaspError(response));
		}
	}

	/**
	 * Every failure reports onError with null, so onError implementations must accept a null
	 * error.
	 */
	@Override
	public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
		if (t instanceof IOException) {
			onError(null);
		} else {
			onError(null);
		}
	}

}
