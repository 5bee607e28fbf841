package com.pelvavik.community.listener;

/**
 * @desc 状态视图点击监听（内容为空）
 */

public interface StateViewEmptyListener {

    /**
     * 重试点击事件
     */
    void onRetryEmpty();

}
