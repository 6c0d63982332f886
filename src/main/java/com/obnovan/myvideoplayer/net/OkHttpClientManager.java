/*
 * Fetches JSON with an HTTP GET on OkHttp's background threads, parses it with Gson into the type
 * argument of the given ResultCallback, and posts either the parsed object or the error to the
 * main looper. For each call exactly one of onResponse and onError is posted, so callbacks may
 * touch views directly.
 */
package com.obnovan.myvideoplayer.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * One OkHttp client for the app. Answers are parsed by Gson into the callback's type argument and
 * delivered on the main thread, since the callbacks touch views.
 */
public class OkHttpClientManager {

	private static final OkHttpClient mOkHttpClient = new OkHttpClient();
	private static final Gson mGson = new Gson();

	/** 异步GET */
	public static void getAsyn(String url, final ResultCallback callback) {
		// Made for each call; posting through a Handler on the main looper is what moves the
		// callback onto the UI thread.
		final Handler delivery = new Handler(Looper.getMainLooper());
		mOkHttpClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
			@Override
			public void onFailure(final Request request, final IOException e) {
				delivery.post(new Runnable() {
					public void run() {
						callback.onError(request, e);
					}
				});
			}

			@Override
			public void onResponse(final Response response) {
				Runnable result;
				try {
					// A non-2xx status, e.g. 500, becomes an IOException so it reaches onError the
					// same way a connection failure does.
					if (!response.isSuccessful()) {
						throw new IOException("HTTP " + response.code());
					}
					// Any exception from reading the body or parsing it, such as malformed JSON,
					// falls into the catch below and is delivered as an error.
					final Object o = mGson.fromJson(response.body().string(), callback.mType);
					result = new Runnable() {
						public void run() {
							callback.onResponse(o);
						}
					};
				} catch (final Exception e) {
					result = new Runnable() {
						public void run() {
							callback.onError(response.request(), e);
						}
					};
				}
				delivery.post(result);
			}
		});
	}

	public static abstract class ResultCallback<T> {
		/**
		 * Works only for a subclass that names a concrete type, e.g. new
		 * ResultCallback<PatternListBean>() {...}; a raw subclass makes the ParameterizedType cast
		 * fail when the callback is created.
		 */
		final Type mType = ((ParameterizedType) getClass().getGenericSuperclass())
				.getActualTypeArguments()[0];

		public abstract void onError(Request request, Exception e);

		public abstract void onResponse(T response);
	}
}
