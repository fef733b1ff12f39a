/*
 * Holds one string from the customer-service answer.
 */
package com.rallalio.mylibrary.bean;

public class CustomerServiceResponse {
    /**
     * 客服QQ号
     */
    private String info;

    public String getInfo() {
        return info;
    }
}
