/*
 * Common response shape with a numeric code and a message, filled by Gson from the server JSON.
 */
package com.example.com.meimeng.login.bean;

public class BaseBean {

    /**
     * Has no setter, so only JSON parsing assigns it. It stays 0 when the field is absent.
     */
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
