/*
 * A Gson type token that carries the full generic type List<InvoiceListModel>, which a plain Class
 * object cannot express, so Gson can parse a JSON array into that list.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.model.InvoiceListModel;

import java.util.List;

class InvoiceListTypeToken extends com.google.gson.reflect.TypeToken<List<InvoiceListModel>> {
    final InvoiceListActivity activity;

    InvoiceListTypeToken(InvoiceListActivity invoiceListActivity) {
        this.activity = invoiceListActivity;
    }
}
