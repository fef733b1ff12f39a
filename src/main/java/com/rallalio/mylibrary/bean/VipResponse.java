package com.rallalio.mylibrary.bean;

/**
 * One VIP plan with its Alipay and WeChat prices.
 */
public class VipResponse {
    private String level;
    /**
     * Prices are strings, shown and sent to Alipay as received, never parsed.
     */
    private String ali_price;
    private String wechat_price;

    public String getLevel() {
        return level;
    }

    public String getAli_price() {
        return ali_price;
    }

    public String getWechat_price() {
        return wechat_price;
    }
}
