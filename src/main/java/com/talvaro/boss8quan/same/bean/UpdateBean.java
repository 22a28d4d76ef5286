/*
 * Version text plus two int flags, forceupdate and needupdate, held as public fields.
 */
package com.talvaro.boss8quan.same.bean;

public class UpdateBean {

    public String versioninfo;
    public int forceupdate;
    public int needupdate;
}
