/*
 * Holds one banner entry as four text fields and, by extending LitePal's DataSupport, can be
 * stored and loaded as a database row through the ORM's inherited methods.
 */
package com.norlerel.customer.model;

import org.litepal.crud.DataSupport;

public class BannerModel extends DataSupport {
    private String photo_abstract;
    private String link_url;
    private String serial_num;
    private String out_url;

    public String getPhoto_abstract() {
        return photo_abstract;
    }

    public void setPhoto_abstract(String photo_abstract) {
        this.photo_abstract = photo_abstract;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getSerial_num() {
        return serial_num;
    }

    public void setSerial_num(String serial_num) {
        this.serial_num = serial_num;
    }

    public String getOut_url() {
        return out_url;
    }

    public void setOut_url(String out_url) {
        this.out_url = out_url;
    }

    /**
     * Lets a banner be built blank and then filled field by field through the setters.
     */
    public BannerModel() {
    }

    /**
     * Sets all four fields at once, in the order photo abstract, link, serial number, outside URL.
     */
    public BannerModel(String photo_abstract, String link_url, String serial_num, String out_url) {
        this.photo_abstract = photo_abstract;
        this.link_url = link_url;
        this.serial_num = serial_num;
        this.out_url = out_url;
    }
}
