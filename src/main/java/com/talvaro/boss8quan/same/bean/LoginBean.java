/*
 * Login result holding an auth token and a numeric user type.
 */
package com.talvaro.boss8quan.same.bean;

public class LoginBean {
    public String auth_token;
    public int user_type;
}
