package com.norlerel.customer.activity;

import com.norlerel.customer.model.ElectricitySupplier;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclass that captures the generic type List of ElectricitySupplier for Gson.
 */
class CrossBorderSupplierTypeToken extends TypeToken<List<ElectricitySupplier>> {
    final CrossBorderActivity activity;

    CrossBorderSupplierTypeToken(CrossBorderActivity crossBorderActivity) {
        activity = crossBorderActivity;
    }
}
