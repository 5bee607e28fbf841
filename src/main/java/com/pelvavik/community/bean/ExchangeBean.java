/*
 * Award result with a String id, an int way, a picture list, a uri and an int status.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class ExchangeBean {
    public String award_id;
    public int award_way;
    public List<String> award_pictureList;
    public String award_uri;
    public int award_status;
}
