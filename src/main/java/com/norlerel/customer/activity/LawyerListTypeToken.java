/*
 * Gives Gson a TypeToken whose getType yields the full List of LawyerListModel type. A plain class
 * literal would lose the element type to erasure.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.model.LawyerListModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclass that captures List of LawyerListModel for Gson.
 */
class LawyerListTypeToken extends TypeToken<List<LawyerListModel>> {
    final FindLawyerActivity activity;

    LawyerListTypeToken(FindLawyerActivity findLawyerActivity) {
        activity = findLawyerActivity;
    }
}
