/*
 * A Gson type token that carries the full generic List<EvaluateModel> type, which a class literal
 * cannot express, so comment lists can be parsed.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.model.EvaluateModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class LawyerInfoEvaluateListTypeToken extends TypeToken<List<EvaluateModel>> {
    final LawyerInfoActivity activity;

    LawyerInfoEvaluateListTypeToken(LawyerInfoActivity activity) {
        super();
        this.activity = activity;
    }
}
