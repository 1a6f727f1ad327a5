package com.norlerel.customer.model;

/**
 * The state and times of one order.
 */
public class OrderDetail {

    private String orderState;
    private String createTime;
    private String payTime;
    private String finishTime;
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
