package com.norlerel.customer.model;

/**
 * A paid order that an invoice can be asked for.
 */
public class InvoiceListModel {

    private String orderId;
    private String totalFee;
    private String payTime;
    private String productName;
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
