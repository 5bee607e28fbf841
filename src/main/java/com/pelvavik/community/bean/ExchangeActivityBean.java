/*
 * One page of ExchangeActivityListBean entries with an int cpage.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class ExchangeActivityBean {

    public int cpage;

    public List<ExchangeActivityListBean> list;

}
