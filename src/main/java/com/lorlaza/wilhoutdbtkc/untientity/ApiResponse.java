package com.lorlaza.wilhoutdbtkc.untientity;

/**
 * A failed request as the callers see it: the error code (-2 when no answer came, else the HTTP
 * status) and the message.
 */
public class ApiResponse {

    private int code;
    private String msg;

    public ApiResponse(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
