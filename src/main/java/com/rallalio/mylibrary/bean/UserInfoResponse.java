/*
 * Gson fills these fields by their snake_case names. is_vip is an int, the type SPUtils.setVip
 * takes; SPUtils.isVip counts any nonzero value as VIP.
 */
package com.rallalio.mylibrary.bean;

public class UserInfoResponse {
    private String username;
    private int is_vip;
    private String vip_due_time;
    private String vip_due_time_text;
    private String customer_service;
    private String avatar;

    public String getUsername() {
        return username;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getVip_due_time() {
        return vip_due_time;
    }

    public String getVip_due_time_text() {
        return vip_due_time_text;
    }

    public String getCustomer_service() {
        return customer_service;
    }

    public String getAvatar() {
        return avatar;
    }
}
