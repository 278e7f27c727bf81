package com.telrorix.two.onetq.common.network;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.telrorix.two.onetq.common.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands every parsed body to onSuccess, whatever its code; a call with no body or a transport
 * failure goes to onFailure. onFinish runs after either and ends the given view's spinner.
 */
public abstract class ZCallback<T> implements Callback<T> {
    /**
     * May be null; onFinish then does nothing.
     */
    private View spinner;

    public ZCallback() {
    }

    /**
     * A SwipeRefreshLayout stops refreshing in onFinish; any other view is hidden.
     */
    public ZCallback(View spinner) {
        this.spinner = spinner;
    }

    /**
     * onFinish runs after this returns; a throw here skips it.
     */
    public abstract void onSuccess(T response);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        // Retrofit gives no body for an error status, so it goes to onFailure with the status
        // message, which toasts it and runs onFinish once.
        if (body == null) {
            onFailure(call, new Throwable(response.message()));
            return;
        }
        onSuccess(body);
        onFinish();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        ToastUtil.toast(t.getMessage());
        onFinish();
    }

    public void onFinish() {
        // Checked first because a SwipeRefreshLayout is also a View and should stop refreshing
        // rather than hide.
        if (spinner instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) spinner).setRefreshing(false);
        } else if (spinner != null) {
            spinner.setVisibility(View.GONE);
        }
    }
}
