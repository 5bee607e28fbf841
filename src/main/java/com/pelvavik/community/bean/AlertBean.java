package com.pelvavik.community.bean;

/**
 * Popup description; type serves as both key and title per its comment.
 */
public class AlertBean {

    /**
     * type:string 弹窗主键,标题
     */
    public String type;


    /**
     * title:string 弹窗标题
     */
    public String title;


    /**
     * desc:string 弹窗描述
     */
    public String desc;


    /**
     * value:string 标注参数
     */
    public String value;
}
