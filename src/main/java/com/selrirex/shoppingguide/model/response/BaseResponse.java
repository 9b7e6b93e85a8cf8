package com.selrirex.shoppingguide.model.response;

/**
 * A backend answer: status 0 is good, msg says why when it is not, data is the payload.
 */
public class BaseResponse<T> {
    private int status;
    private String msg;
    /**
     * May be null even when status is 0; loadDetail checks both.
     */
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
