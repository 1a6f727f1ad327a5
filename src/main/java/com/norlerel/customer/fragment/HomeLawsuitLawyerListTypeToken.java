package com.norlerel.customer.fragment;

import com.norlerel.customer.model.HomeLawyerModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures the generic list type so the lawyer JSON can be parsed into models.
 */
class HomeLawsuitLawyerListTypeToken extends TypeToken<List<HomeLawyerModel>> {

    /**
     * The subclass exists for its type argument, List<HomeLawyerModel>, which Gson reads at
     * runtime.
     */
    final HomeFragment fragment;

    HomeLawsuitLawyerListTypeToken(final HomeFragment target) {
        fragment = target;
    }
}
