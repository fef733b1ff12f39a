package com.rallalio.mylibrary.bean;

/**
 * The server's answer to a login; posted on EventBus once the user is saved.
 */
public class LoginResponse {
    /**
     * Saved to SPUtils; an empty token counts as logged out.
     */
    private String token;
    private String username;

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }
}
