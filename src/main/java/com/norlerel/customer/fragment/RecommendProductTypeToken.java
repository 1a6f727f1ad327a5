/*
 * Captures the type List<RecommendProduct> so Gson can deserialize a JSON array into that list.
 */
package com.norlerel.customer.fragment;

import com.norlerel.customer.model.RecommendProduct;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class RecommendProductTypeToken extends TypeToken<List<RecommendProduct>>
{final HomeFragment fragment;

    RecommendProductTypeToken(HomeFragment homeFragment)
    {
        super();
        fragment = homeFragment;
    }
}
