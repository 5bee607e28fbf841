package com.pelvavik.community.bean;

/**
 * Going by the comment, code 0 means applied and 200 means pending.
 */
public class DoWithdrawalBean {

    /**
     * code : 0 0申请成功 200申请中
     */

    public int code;

}
