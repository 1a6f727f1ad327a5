/*
 * Holds an order's state and its create, pay, finish and cancel times, filled by Gson from
 * snake_case keys through SerializedName.
 */
package com.norlerel.customer.model;

import com.google.gson.annotations.SerializedName;

/**
 * The state and times of one order.
 */
public class OrderDetail {

    /**
     * The state and the times stay strings as the server sends them; nothing here parses them.
     */
    @SerializedName("order_state")
    private String orderState;
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("pay_time")
    private String payTime;
    @SerializedName("finish_time")
    private String finishTime;
    @SerializedName("cancel_time")
    private String cancelTime;

    public String getOrderState() {
        return orderState;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getCancelTime() {
        return cancelTime;
    }
}
