/*
 * Gson fills the two agreement fields by their snake_case names.
 */
package com.rallalio.mylibrary.bean;

public class AgreeMentResponse {
    private String user_agreement;
    private String privacy_policy;

    public String getUser_agreement() {
        return user_agreement;
    }

    public String getPrivacy_policy() {
        return privacy_policy;
    }
}
