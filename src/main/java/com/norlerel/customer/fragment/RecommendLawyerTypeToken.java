/*
 * Captures the type List<RecommendLawyer> so Gson can deserialize a JSON array into that list.
 */
package com.norlerel.customer.fragment;

import com.norlerel.customer.model.RecommendLawyer;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class RecommendLawyerTypeToken extends TypeToken<List<RecommendLawyer>> {final HomeFragment fragment;

    RecommendLawyerTypeToken(HomeFragment homeFragment) {
        super();
        fragment = homeFragment;
    }
}
