/*
 * Serializable progress holder with one int and a list of Integer values.
 */
package com.pelvavik.community.bean;

import java.io.Serializable;
import java.util.List;

public class GoodLotteryProgressBean implements Serializable {

    public int progress;
    public List<Integer> list;
}
