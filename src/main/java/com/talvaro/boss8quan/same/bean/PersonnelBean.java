package com.talvaro.boss8quan.same.bean;

/** One authorised maintenance person in the list (requests 8 and 10). */
public class PersonnelBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
