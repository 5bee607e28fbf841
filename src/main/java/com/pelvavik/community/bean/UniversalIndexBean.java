/*
 * Holds a task group's title, desc, name and ratio string, its counters and completion flag, and a
 * list of UniversalListBean tasks.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class UniversalIndexBean {
    public List<UniversalListBean> list;
    public String title;
    public String desc;
    public String name;
    public String ratio;
    public int surplus_number;// 剩余参与机会
    public int completed_task_number;// 已经完成的机会
    public String top_desc;// 规则描述
    public int is_completed;
}
