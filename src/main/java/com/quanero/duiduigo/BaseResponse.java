package com.quanero.duiduigo;

import java.io.Serializable;

/**
 * The envelope of every server answer: code (0 is success for most endpoints), msg and data.
 */
public class BaseResponse<T> implements Serializable {
    private int code;
    private String msg;
    /**
     * T must itself be Serializable, or serializing the envelope fails at runtime.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        // Includes data through data's own toString.
        return "BaseResponse{code=" + code + ", msg='" + msg + "', data=" + data + '}';
    }
}
