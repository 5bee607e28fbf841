/*
 * Callback interface that reports a completed task by its id string.
 */
package com.pelvavik.community.advert.QQCoinsAd;

public interface QQcoinsEventListenr {
    void completeTask(String taskid);
}
