package com.telrorix.two.onetq.common.network;

/**
 * The server's reply: code 200 carries data, 0 means no more data, any other code is an error
 * told in message. total is the server's item count for paging.
 */
public class ZResponse<T> {
    private int code;
    private String message;
    private T data;
    /**
     * Stays 0 when the server leaves it out, as Gson leaves unset int fields at 0.
     */
    private int total;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
