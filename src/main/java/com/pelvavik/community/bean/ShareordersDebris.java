/*
 * Pairs an int cpage with a list of ShareordersDebrisList entries.
 */
package com.pelvavik.community.bean;

import java.util.List;

/*晒单*/
public class ShareordersDebris  {
    public int cpage;
    public List<ShareordersDebrisList> list;
}
