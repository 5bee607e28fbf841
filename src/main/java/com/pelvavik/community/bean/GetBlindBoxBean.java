/*
 * Holds GetBlindBoxListBean entries and an int surplus_number.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class GetBlindBoxBean {

    public List<GetBlindBoxListBean> list;
    public int surplus_number;

}
