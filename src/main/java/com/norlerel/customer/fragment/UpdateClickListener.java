package com.norlerel.customer.fragment;

import com.norlerel.customer.activity.StartUpdateClickListener;

/**
 * The forced-update dialog's OK button on the user page.
 */
class UpdateClickListener extends StartUpdateClickListener {

    UpdateClickListener(UserFragment fragment, String updateUrl) {
        // Passes the static UserFragment.mainActivity, which must be set before this is built.
        super(UserFragment.mainActivity, updateUrl);
    }
}
