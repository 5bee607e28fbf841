/*
 * Per-user carve-up figures: a float amount plus int frequency and surplus.
 */
package com.pelvavik.community.bean;

public class CarveUpUserBean {
    public float amount;
    public int frequency;
    public int surplus;
}
