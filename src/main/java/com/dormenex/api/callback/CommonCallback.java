/*
 * Makes every request supply both a success handler and a failure handler by declaring the two
 * HttpCallback methods abstract again.
 */
package com.dormenex.api.callback;

import com.jady.retrofitclient.callback.HttpCallback;

/**
 * 网络回调：每个解析好的返回都交给 onSuccess，由调用者判断 code；网络或解析出错时 onFailure
 */
public abstract class CommonCallback<T> extends HttpCallback<T> {

    @Override
    public abstract void onSuccess(T data);

    @Override
    public abstract void onFailure(String error_code, String error_message);
}
