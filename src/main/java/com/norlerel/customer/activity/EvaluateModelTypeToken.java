package com.norlerel.customer.activity;

import com.norlerel.customer.model.EvaluateModel;
import com.google.gson.reflect.TypeToken;

/**
 * Subclass that captures the EvaluateModel type for Gson.
 */
class EvaluateModelTypeToken extends TypeToken<EvaluateModel> {
    final EvaluateActivity activity;

    EvaluateModelTypeToken(EvaluateActivity evaluateActivity) {
        activity = evaluateActivity;
    }
}
