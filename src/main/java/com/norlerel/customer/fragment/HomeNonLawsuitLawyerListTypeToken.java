/*
 * Gson TypeToken subclass that captures List<HomeLawyerModel>, so a lawyer JSON array can be
 * parsed into that generic list type.
 */
package com.norlerel.customer.fragment;

import com.norlerel.customer.model.HomeLawyerModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class HomeNonLawsuitLawyerListTypeToken extends TypeToken<List<HomeLawyerModel>> {

    final HomeFragment fragment;

    HomeNonLawsuitLawyerListTypeToken(final HomeFragment target) {
        fragment = target;
    }
}
