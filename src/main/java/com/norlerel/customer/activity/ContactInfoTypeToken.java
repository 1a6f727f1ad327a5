/*
 * Subclassing TypeToken captures ContactInfo as a runtime type for Gson. The stored activity plays
 * no part in that.
 */
package com.norlerel.customer.activity;

import com.norlerel.customer.model.ContactInfo;
import com.google.gson.reflect.TypeToken;

class ContactInfoTypeToken extends TypeToken<ContactInfo> {

    final UserInfoActivity activity;

    ContactInfoTypeToken(UserInfoActivity activity){
        this.activity = activity;
    }
}
