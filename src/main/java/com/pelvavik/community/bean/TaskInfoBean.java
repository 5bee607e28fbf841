/*
 * Plain data holder for a task: user and request ids, an external id, a server uri, task_kd, and
 * the int codes inside_type and is_sdk_task.
 */
package com.pelvavik.community.bean;

public class TaskInfoBean {
    public String user_id;
    public String task_request_id;
    public String external_task_id;
    public String task_server_uri;
    public int inside_type;
    public String task_kd;
    public int is_sdk_task;
}
