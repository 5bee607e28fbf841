package com.pelvavik.community.listener;

/**
 * @desc 状态视图点击监听（无网络）
 */

public interface StateViewNoNetListener {

    /**
     * 重试点击事件
     */
    void onRetryNetwork();

}
