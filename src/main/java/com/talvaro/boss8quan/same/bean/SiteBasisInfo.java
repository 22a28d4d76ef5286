/*
 * Site name, alias and address, all held as strings.
 */
package com.talvaro.boss8quan.same.bean;

public class SiteBasisInfo {
    public String site_name;
    public String site_alias;
    public String address;
}
