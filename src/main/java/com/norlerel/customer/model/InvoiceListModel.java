/*
 * Holds one paid order that can be invoiced; the SerializedName annotations map the server's
 * snake_case keys onto the camelCase fields for Gson.
 */
package com.norlerel.customer.model;

import com.google.gson.annotations.SerializedName;

/**
 * A paid order that an invoice can be asked for.
 */
public class InvoiceListModel {

    @SerializedName("order_id")
    private String orderId;
    @SerializedName("total_fee")
    private String totalFee;
    @SerializedName("pay_time")
    private String payTime;
    @SerializedName("product_name")
    private String productName;
    /**
     * Has no server key: it holds whether the row is ticked in the list and starts false.
     */
    private boolean checked;

    public String getOrderId() {
        return orderId;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getProductName() {
        return productName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
