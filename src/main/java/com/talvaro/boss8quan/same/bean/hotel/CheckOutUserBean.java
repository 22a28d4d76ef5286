/*
 * Wraps one MemberInfoDTO, which stays null until setMember_info is called.
 */
package com.talvaro.boss8quan.same.bean.hotel;

public class CheckOutUserBean {


    private MemberInfoDTO member_info;

    public MemberInfoDTO getMember_info() {
        return member_info;
    }

    public void setMember_info(MemberInfoDTO member_info) {
        this.member_info = member_info;
    }
}
