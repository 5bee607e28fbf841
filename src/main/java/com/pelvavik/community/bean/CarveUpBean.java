/*
 * Carve-up state with hour labels as Strings, amounts as floats, counts and a countdown as ints,
 * and a nested CarveUpUserBean user.
 */
package com.pelvavik.community.bean;

public class CarveUpBean {
    public String currHour;
    public String nextHour;
    public String prevHour;

    public int frequency;
    public CarveUpUserBean user;

    public float prevHourAmount;
    public int prevHourStatus;
    public int people;

    public float amount;
    public int countdown;
    public String time;
}
