/*
 * Holds invite group images as InviteGroupListBean url and download pairs.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class InviteGroupBean {

    public List<InviteGroupListBean> images;

}
