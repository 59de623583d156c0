/*
 * Payment callback base: subclasses must handle success and failure, while overriding the start
 * notification is optional.
 */
package com.dormenex.pay;

public abstract class OnPayListener {

  private static final String TAG = OnPayListener.class.getName();

  public abstract void onPaySuccess();

  public abstract void onPayFail(String errorCode, String errorInfo);

  public void onStartPay() {
  }

}
