/*
 * Groups one blind-box task, its list entries and an int surplus_number.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class BlindBoxBean {

    public BlindBoxTaskBean task;

    public List<BlindBoxListBean> list;
    public int surplus_number;

}
