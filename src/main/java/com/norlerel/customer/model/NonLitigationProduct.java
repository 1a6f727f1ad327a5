/*
 * Holds one product record linked to a single lawyer, with price, text content and an outUrl, each
 * bound by @SerializedName to a JSON key for Gson. All 11 fields are Strings, set through the
 * constructor or setters without any checks. The class is Serializable, so a whole instance can
 * travel through Java serialization.
 */
package com.norlerel.customer.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NonLitigationProduct implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    /**
     * A JSON key missing from the response leaves the matching field null, since no defaults are
     * assigned anywhere in this class.
     */
    @SerializedName("brief_introduction")
    private String briefIntroduction;

    /**
     * Kept as text. Gson accepts a JSON number here too, so 120 arrives as "120" and must be
     * parsed before any arithmetic.
     */
    @SerializedName("actual_price")
    private String actualPrice;

    @SerializedName("service_content")
    private String serviceContent;

    @SerializedName("lawyer_id")
    private String lawyerId;

    @SerializedName("lawyer_name")
    private String lawyerName;

    /**
     * Stored exactly as received; this class neither checks nor builds the URL.
     */
    @SerializedName("out_url")
    private String outUrl;

    @SerializedName("lawyer_self_introduction")
    private String lawyerSelfIntroduction;

    @SerializedName("unit")
    private String unit;

    /**
     * Arguments follow field-declaration order. All are Strings, so a swapped pair compiles and
     * lands in the wrong fields. Gson skips this constructor when deserializing and sets fields by
     * reflection.
     */
    public NonLitigationProduct(String id, String name, String image, String briefIntroduction, String actualPrice, String serviceContent, String lawyerId, String lawyerName, String outUrl, String lawyerSelfIntroduction, String unit) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.briefIntroduction = briefIntroduction;
        this.actualPrice = actualPrice;
        this.serviceContent = serviceContent;
        this.lawyerId = lawyerId;
        this.lawyerName = lawyerName;
        this.outUrl = outUrl;
        this.lawyerSelfIntroduction = lawyerSelfIntroduction;
        this.unit = unit;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBriefIntroduction() {
        return briefIntroduction;
    }

    public void setBriefIntroduction(String briefIntroduction) {
        this.briefIntroduction = briefIntroduction;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getServiceContent() {
        return serviceContent;
    }

    public void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }

    /**
     * lawyerId is separate from id; each maps to its own JSON key.
     */
    public String getLawyerId() {
        return lawyerId;
    }

    public void setLawyerId(String lawyerId) {
        this.lawyerId = lawyerId;
    }

    public String getLawyerName() {
        return lawyerName;
    }

    public void setLawyerName(String lawyerName) {
        this.lawyerName = lawyerName;
    }

    public String getOutUrl() {
        return outUrl;
    }

    public void setOutUrl(String outUrl) {
        this.outUrl = outUrl;
    }

    public String getLawyerSelfIntroduction() {
        return lawyerSelfIntroduction;
    }

    public void setLawyerSelfIntroduction(String lawyerSelfIntroduction) {
        this.lawyerSelfIntroduction = lawyerSelfIntroduction;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
