/*
 * Holds a contact name, phone number and company name; as a LitePal DataSupport subclass it can be
 * saved to and read from the local database.
 */
package com.norlerel.customer.model;

import org.litepal.crud.DataSupport;

/**
 * The user's contact details (getContactInformation "data"), also kept in the local database.
 */
public class ContactInfo extends DataSupport {

    private String contactName;
    private String contactPhoneNumber;
    private String companyName;

    public ContactInfo() {
    }

    /**
     * There are no setters, so in code this constructor is the only way to give the three fields
     * values; the empty one leaves them null.
     */
    public ContactInfo(String contactName, String contactPhoneNumber, String companyName) {
        this.contactName = contactName;
        this.contactPhoneNumber = contactPhoneNumber;
        this.companyName = companyName;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhoneNumber() {
        return contactPhoneNumber;
    }

    public String getCompanyName() {
        return companyName;
    }
}
