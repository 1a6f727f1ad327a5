/*
 * Gson type token capturing List<LawyerListModel>; it keeps the LawyerFragment passed to its
 * constructor.
 */
package com.norlerel.customer.fragment;

import com.norlerel.customer.model.LawyerListModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class LawyerPageTypeToken extends TypeToken<List<LawyerListModel>> {

    final LawyerFragment fragment;

    LawyerPageTypeToken(LawyerFragment fragment) {
        this.fragment = fragment;
    }
}
