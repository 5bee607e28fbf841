/*
 * Holds a list that reuses ExchangeActivityListBean entries and stays null until it is assigned.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class DebrisListBean {

    public List<ExchangeActivityListBean> list;

}
