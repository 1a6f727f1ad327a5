/*
 * Holds a user's id, nick name, head picture and email; as a LitePal DataSupport subclass it can
 * be saved to and queried from the local database.
 */
package com.norlerel.customer.model;

import org.litepal.crud.DataSupport;

/**
 * A user's profile kept in the local database (table columns user_id, nick_name, user_head,
 * user_email).
 */
public class UserModel extends DataSupport {

    /**
     * The snake_case field names are used as they are, and the getters and setters repeat them.
     */
    private String user_id;
    private String nick_name;
    private String user_head;
    private String user_email;

    /**
     * Lets an empty instance be made and then filled through the setters.
     */
    public UserModel() {
    }

    /**
     * Sets all four fields at once, in the order id, nick name, head, email.
     */
    public UserModel(String user_id, String nick_name, String user_head, String user_email) {
        this.user_id = user_id;
        this.nick_name = nick_name;
        this.user_head = user_head;
        this.user_email = user_email;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public String getUser_email() {
        return user_email;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }
}
