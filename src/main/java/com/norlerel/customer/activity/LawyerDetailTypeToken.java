/*
 * A Gson TypeToken subclass that captures the LawyerDetailModel type so it can be read from JSON;
 * it also holds the activity.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.model.LawyerDetailModel;
import com.google.gson.reflect.TypeToken;

class LawyerDetailTypeToken extends TypeToken<LawyerDetailModel> {
    final LawyerInfoActivity activity;

    LawyerDetailTypeToken(LawyerInfoActivity activity) {
        super();
        this.activity = activity;
    }
}
