/*
 * Lottery round entry in which time, lottery_time and winning_percent are all Strings. The sample
 * formats the two times differently and writes the percent as a decimal, so these values arrive
 * ready to display rather than parsed.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class LotteryTabBean {

    /**
     * {"id":"04db3a65fa1387b431a8bd8ae50d88c7","title":"周抽奖-主题名展示","number":39,"status":1,"time":"5/27 17:25","period":"w[5月27日]","winning_percent":"0.25","lottery_time":"05-27 17:25","attend_number":123,"winning_number":36,"history_winning_number":6}
     */

    public String id;
    public String picture;
    public String title;
    public int number;
    public int status;
    public String time;
    public String period;
    public String winning_percent;
    public String lottery_time;
    public int attend_number;
    public int winning_number;
    public int history_winning_number;

    /**
     * lottery_number and my_lottery are separate String lists, while lottery_number_size below is
     * its own int and is not computed from either list.
     */
    public List<String> lottery_number;

    public List<String> my_lottery;

    public int lottery_number_size;

    public String unique;
    public String receive_uri;
    public int is_complete;

}
