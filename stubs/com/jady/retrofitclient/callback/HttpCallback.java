/*
 * Stand-in for the callback type of the jady retrofitclient HTTP library, which no registry
 * here serves. Written from the project's callers (API.java, CommonCallback), not from the
 * library's code: the reply is parsed into the subclass's type argument T.
 */
package com.jady.retrofitclient.callback;

public abstract class HttpCallback<T> {

    public abstract void onSuccess(T data);

    public abstract void onFailure(String error_code, String error_message);
}
