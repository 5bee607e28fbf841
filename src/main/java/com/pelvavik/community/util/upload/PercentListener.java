package com.pelvavik.community.util.upload;

/**
 * UpdateManager 下载进度回调，在主线程调用。
 */
public interface PercentListener {
    /**
     * @param percent 已下载百分比 0-100
     */
    void getPercent(int percent);

    /**
     * 下载成功完成（在最后一次 getPercent(100) 之后）
     */
    void downloadFinish();
}
