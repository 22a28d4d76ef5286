/*
 * Online user, client, employee, female, temporary user, member and today-total counts, all kept
 * as strings, together with a list of notes.
 */
package com.talvaro.boss8quan.same.bean;

import java.util.List;

public class ComputerBean {

    public String count_onlineuser;
    public String count_clients;
    public String count_onlineemployee;
    public String count_onlinefemale;
    public String count_onlinetempuser;
    public String count_onlinemember;
    public String count_todaytotalcount;
    public List<NoteBean> note;

}
