package com.norlerel.customer.activity;

import com.norlerel.customer.model.EvaluateModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclass that captures List of EvaluateModel for Gson.
 */
class EvaluateListTypeToken extends TypeToken<List<EvaluateModel>> {
    final EvaluateActivity activity;

    EvaluateListTypeToken(EvaluateActivity evaluateActivity) {
        activity = evaluateActivity;
    }
}
