package com.telrorix.two.onetq.common.network;

/**
 * The server's reply: code 200 carries data, 0 means no more data, any other code is an error
 * told in message. total is the server's item count for paging.
 */
public class ZResponse<T> {
    private int code;
    private String message;
    private T data;
    private int total;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
