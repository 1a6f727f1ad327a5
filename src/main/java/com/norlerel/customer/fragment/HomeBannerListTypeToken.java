/*
 * Gson TypeToken subclass that captures List<BannerModel>, so a banner JSON array can be parsed
 * into that generic list type.
 */
package com.norlerel.customer.fragment;

import com.norlerel.customer.model.BannerModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class HomeBannerListTypeToken  extends TypeToken<List<BannerModel>> {

    final HomeFragment fragment;

    HomeBannerListTypeToken(final HomeFragment target) {
        fragment = target;
    }
}
