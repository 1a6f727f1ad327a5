/*
 * Holds one order row as Gson reads it: order id, lawyer, product type and name, total fee, state
 * and an is_commented flag. All are Strings bound to snake_case JSON keys. The constructor,
 * getters and setters store and return values unchanged. Unlike the two product classes, it does
 * not implement Serializable.
 */
package com.norlerel.customer.model;

import com.google.gson.annotations.SerializedName;

public class OrderModel {
    @SerializedName("order_id")
    private String orderId;

    @SerializedName("lawyer_id")
    private String lawyerId;

    @SerializedName("lawyer_head")
    private String lawyerHead;

    @SerializedName("product_type")
    private String productType;

    @SerializedName("product_name")
    private String productName;

    /**
     * The total fee is text. Gson turns a JSON number like 35 into "35", so parse it before any
     * sum.
     */
    @SerializedName("total_fee")
    private String totalFee;

    /**
     * The state code is kept as raw text; nothing here maps it to a meaning or checks its range.
     */
    @SerializedName("order_state")
    private String orderState;

    @SerializedName("lawyer_name")
    private String lawyerName;

    /**
     * This is also a String: Gson reads a JSON boolean true as "true", so checks must compare
     * text, not booleans.
     */
    @SerializedName("is_commented")
    private String isCommented;

    /**
     * Parameters are in field order. All nine are Strings, so the compiler cannot catch swapped
     * arguments.
     */
    public OrderModel(String orderId, String lawyerId, String lawyerHead, String productType, String productName, String totalFee, String orderState, String lawyerName, String isCommented) {
        this.orderId = orderId;
        this.lawyerId = lawyerId;
        this.lawyerHead = lawyerHead;
        this.productType = productType;
        this.productName = productName;
        this.totalFee = totalFee;
        this.orderState = orderState;
        this.lawyerName = lawyerName;
        this.isCommented = isCommented;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getLawyerId() {
        return lawyerId;
    }

    public void setLawyerId(String lawyerId) {
        this.lawyerId = lawyerId;
    }

    public String getLawyerHead() {
        return lawyerHead;
    }

    public void setLawyerHead(String lawyerHead) {
        this.lawyerHead = lawyerHead;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getLawyerName() {
        return lawyerName;
    }

    public void setLawyerName(String lawyerName) {
        this.lawyerName = lawyerName;
    }

    public String getIsCommented() {
        return isCommented;
    }

    public void setIsCommented(String isCommented) {
        this.isCommented = isCommented;
    }

}
