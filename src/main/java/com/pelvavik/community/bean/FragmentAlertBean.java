/*
 * Holds two FragmentAlertSubBean alerts, newuser and dayexit. The JSON samples in the comments
 * show bolds as lists of integer pairs and some keys that each alert omits.
 */
package com.pelvavik.community.bean;

public class FragmentAlertBean {

    /**
     * newuser : {"content_property":0,"text":"30","text2":"倍","text3":"做任务可享","bolds":[[0,2],[3,4]]}
     */

    public FragmentAlertSubBean newuser;

    /**
     * dayexit : {"content_property":1,"text":"你想要的赚钱应用需要你","bolds":[[0,2],[3,4]],"event_key":"hongbao"}
     */

    public FragmentAlertSubBean dayexit;

}
