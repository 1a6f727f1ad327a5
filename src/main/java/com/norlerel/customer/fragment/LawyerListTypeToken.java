/*
 * Gson type token for a List of LawyerListModel; it holds the LawyerFragment given at
 * construction.
 */
package com.norlerel.customer.fragment;

import com.norlerel.customer.model.LawyerListModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class LawyerListTypeToken extends TypeToken<List<LawyerListModel>> {

    final LawyerFragment fragment;

    LawyerListTypeToken(LawyerFragment fragment) {
        this.fragment = fragment;
    }
}
