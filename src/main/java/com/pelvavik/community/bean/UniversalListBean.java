/*
 * Plain data holder for one task. completed_number and total_number are stored apart from
 * progress_curr and progress_total, so neither pair is derived from the other here.
 */
package com.pelvavik.community.bean;

public class UniversalListBean {
    public String task_id;
    public String task_name;
    public int completed_number;// 完成数量
    public int total_number;// 总数量
    public int number;
    public int is_open;// 是否对用户展示
    public int is_completed;// 是否完成
    public int progress_curr;// 进度条当前进度
    public int progress_total;// 进度条当前总进度
    public int task_type;
    public int sub_type;
}
