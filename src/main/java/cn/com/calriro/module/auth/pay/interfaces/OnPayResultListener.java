/*
 * The outcomes ThirdPayManager.pay reports: paid, failed or cancelled.
 */
package cn.com.calriro.module.auth.pay.interfaces;

public interface OnPayResultListener {
    void paySuccess();

    void payFailed();

    void payCancel();
}
