package com.norlerel.customer.activity;

import com.norlerel.customer.model.GuoJingOffice;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Carries the generic type of the office list for JSON parsing
class GuoJingOfficeListTypeToken extends TypeToken<List<GuoJingOffice>> {
    /**
     * Stored only; the token's generic type is what parsing uses.
     */
    final CooperationActivity activity;

    GuoJingOfficeListTypeToken(CooperationActivity activity) {
        this.activity = activity;
    }
}
