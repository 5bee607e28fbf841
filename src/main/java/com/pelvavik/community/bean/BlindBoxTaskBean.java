package com.pelvavik.community.bean;

/**
 * The sample values in the field comment show task_type 8 and sub_type 71 as ints.
 */
public class BlindBoxTaskBean {

    /**
     * task_id : ae5023fa9d491748d1c92e4a6ae29c76
     * task_type : 8
     * sub_type : 71
     * task_name : 领取盲盒碎片
     * number : 20
     * is_completed : 0
     */

    public String task_id;
    public int task_type;
    public int sub_type;
    public String task_name;
    public int number;
    public int is_completed;
    /**
     * is_open is not in the sample above and defaults to 0 when absent.
     */
    public int is_open;

}
