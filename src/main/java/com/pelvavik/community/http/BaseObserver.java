/*
 * Base RxJava observer for API calls that turns results and errors into subclass callbacks. onNext
 * sends status 200 to onCustomNext, drops 403, and for other statuses either shows the message as
 * a toast or still calls onCustomNext, depending on checkShowToast. onError shows toasts for some
 * network errors before always calling onCustomError.
 */
package com.pelvavik.community.http;

import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.util.LogUtil;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e("--------------onError:" + e.getLocalizedMessage());
        if (e instanceof ApiException) {
            //业务错误

        }
        // These checks are independent ifs, and onCustomError runs after all of them, so
        // subclasses see every error after any toast.
        if (e instanceof SocketTimeoutException) {
            //网络超时
            onErrorTimeOut();
        }
        if (e instanceof ConnectException) {
            //网络连接失败
            onErrorConnect();
        }
        if (e instanceof IllegalStateException) {
            ToastUtil.showToast(e.getMessage());
        }
        onCustomError(e);
    }

    @Override
    public void onNext(T body) {
        // Exceptions thrown here, including those from onCustomNext, go to onError, so
        // onCustomError receives them. Bodies that are not a BaseBean are ignored.
        try {
            if (body instanceof BaseBean) {
                BaseBean responseBody = (BaseBean) body;
                if (200 == responseBody.status) {
                    onCustomNext(body);
                } else if (403 == responseBody.status) {

                } else {
                    if (checkShowToast()) {
                        //返回错误
                        if (!StringUtil.isEmpty(responseBody.message)) {
                            ToastUtil.showToast((responseBody).message);
                        }
                    } else {
                        onCustomNext(body);
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e("onNext error", "onNext error:" + e.getMessage());
            onError(e);
        }
    }//end onNext

    protected abstract void onCustomNext(T body);

    protected abstract void onCustomError(Throwable e);

    public void onErrorTimeOut() {
        ToastUtil.showToast("网络异常，加载失败！");
    }

    public void onErrorConnect() {
        ToastUtil.showToast("网络异常，加载失败！");
    }

    /**
     * Returning false sends statuses other than 200 and 403 to onCustomNext with no toast.
     */
    public boolean checkShowToast() {
        return true;
    }
}
