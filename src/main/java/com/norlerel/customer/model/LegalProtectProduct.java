/*
 * Holds one product record with its price, text content and three associated lawyers (major,
 * secondary and third). Each field is bound by @SerializedName to a snake_case JSON key so Gson
 * can map between the two. All 21 fields are Strings, set either through the all-argument
 * constructor or through their setters. None of the methods checks or converts a value. Because
 * the class is Serializable and holds only Strings, Java serialization can carry a whole instance.
 */
package com.norlerel.customer.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The three lawyer groups are not symmetric. The major lawyer has a self introduction but no
 * professional life or skill name. The secondary and third lawyers have professional life and
 * skill name but no self introduction.
 */
public class LegalProtectProduct implements Serializable{

    @SerializedName("major_lawyer_id")
    private String  majorLawyerId;
    @SerializedName("third_skill_name")
    private String  thirdSkillName;
    @SerializedName("brief_introduction")
    private String  briefIntroduction;
    @SerializedName("third_lawyer_id")
    private String  thirdLawyerId;
    @SerializedName("image")
    private String  image;
    @SerializedName("secondary_lawyer_id")
    private String  secondaryLawyerId;
    @SerializedName("third_lawyer_head")
    private String  thirdLawyerHead;
    @SerializedName("secondary_professional_life")
    private String  secondaryProfessionalLife;
    @SerializedName("secondary_skill_name")
    private String  secondarySkillName;
    /**
     * The price is kept as text. Gson's String handling also accepts a JSON number, so
     * "actual_price": 99.5 arrives as "99.5", and any arithmetic needs parsing by the caller.
     */
    @SerializedName("actual_price")
    private String  actualPrice;
    /**
     * Distinct from the three lawyer id fields; each is a separate key in the JSON.
     */
    @SerializedName("id")
    private String  id;
    /**
     * unit is stored separately from actualPrice; nothing in this class joins them into one
     * display string.
     */
    @SerializedName("unit")
    private String  unit;
    @SerializedName("service_content")
    private String  serviceContent;
    @SerializedName("third_lawyer_name")
    private String  thirdLawyerName;
    @SerializedName("major_lawyer_name")
    private String  majorLawyerName;
    @SerializedName("third_professional_life")
    private String  thirdProfessionalLife;
    @SerializedName("secondary_lawyer_name")
    private String  secondaryLawyerName;
    @SerializedName("name")
    private String  name;
    @SerializedName("major_lawyer_self_introduction")
    private String  majorLawyerSelfIntroduction;
    @SerializedName("major_lawyer_head")
    private String  majorLawyerHead;
    @SerializedName("secondary_lawyer_head")
    private String  secondaryLawyerHead;

    /**
     * Takes all 21 values in field-declaration order. Since every parameter is a String, swapping
     * two arguments still compiles and silently stores a value in the wrong field, so callers must
     * follow this order exactly. Gson does not need this constructor: with no no-argument
     * constructor it allocates the object without running one and sets fields by reflection.
     */
    public LegalProtectProduct(String majorLawyerId, String thirdSkillName, String briefIntroduction, String thirdLawyerId, String image, String secondaryLawyerId, String thirdLawyerHead, String secondaryProfessionalLife, String secondarySkillName, String actualPrice, String id, String unit, String serviceContent, String thirdLawyerName, String majorLawyerName, String thirdProfessionalLife, String secondaryLawyerName, String name, String majorLawyerSelfIntroduction, String majorLawyerHead, String secondaryLawyerHead) {
        // A plain field-by-field copy with no null checks; each argument is stored as given.
        this.majorLawyerId = majorLawyerId;
        this.thirdSkillName = thirdSkillName;
        this.briefIntroduction = briefIntroduction;
        this.thirdLawyerId = thirdLawyerId;
        this.image = image;
        this.secondaryLawyerId = secondaryLawyerId;
        this.thirdLawyerHead = thirdLawyerHead;
        this.secondaryProfessionalLife = secondaryProfessionalLife;
        this.secondarySkillName = secondarySkillName;
        this.actualPrice = actualPrice;
        this.id = id;
        this.unit = unit;
        this.serviceContent = serviceContent;
        this.thirdLawyerName = thirdLawyerName;
        this.majorLawyerName = majorLawyerName;
        this.thirdProfessionalLife = thirdProfessionalLife;
        this.secondaryLawyerName = secondaryLawyerName;
        this.name = name;
        this.majorLawyerSelfIntroduction = majorLawyerSelfIntroduction;
        this.majorLawyerHead = majorLawyerHead;
        this.secondaryLawyerHead = secondaryLawyerHead;
    }

    /**
     * Getters return the stored reference as is, which may be null. Setters overwrite without
     * validation, so an empty string, a null or a malformed price is kept unchanged.
     */
    public String getMajorLawyerId() {
        return majorLawyerId;
    }

    public void setMajorLawyerId(String majorLawyerId) {
        this.majorLawyerId = majorLawyerId;
    }

    public String getThirdSkillName() {
        return thirdSkillName;
    }

    public void setThirdSkillName(String thirdSkillName) {
        this.thirdSkillName = thirdSkillName;
    }

    public String getBriefIntroduction() {
        return briefIntroduction;
    }

    public void setBriefIntroduction(String briefIntroduction) {
        this.briefIntroduction = briefIntroduction;
    }

    public String getThirdLawyerId() {
        return thirdLawyerId;
    }

    public void setThirdLawyerId(String thirdLawyerId) {
        this.thirdLawyerId = thirdLawyerId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSecondaryLawyerId() {
        return secondaryLawyerId;
    }

    public void setSecondaryLawyerId(String secondaryLawyerId) {
        this.secondaryLawyerId = secondaryLawyerId;
    }

    public String getThirdLawyerHead() {
        return thirdLawyerHead;
    }

    public void setThirdLawyerHead(String thirdLawyerHead) {
        this.thirdLawyerHead = thirdLawyerHead;
    }

    public String getSecondaryProfessionalLife() {
        return secondaryProfessionalLife;
    }

    public void setSecondaryProfessionalLife(String secondaryProfessionalLife) {
        this.secondaryProfessionalLife = secondaryProfessionalLife;
    }

    public String getSecondarySkillName() {
        return secondarySkillName;
    }

    public void setSecondarySkillName(String secondarySkillName) {
        this.secondarySkillName = secondarySkillName;
    }

    /**
     * Returns the price text unparsed; callers that compare or sum prices must convert it and
     * handle null or non-numeric text themselves.
     */
    public String getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getServiceContent() {
        return serviceContent;
    }

    public void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }

    public String getThirdLawyerName() {
        return thirdLawyerName;
    }

    public void setThirdLawyerName(String thirdLawyerName) {
        this.thirdLawyerName = thirdLawyerName;
    }

    public String getMajorLawyerName() {
        return majorLawyerName;
    }

    public void setMajorLawyerName(String majorLawyerName) {
        this.majorLawyerName = majorLawyerName;
    }

    public String getThirdProfessionalLife() {
        return thirdProfessionalLife;
    }

    public void setThirdProfessionalLife(String thirdProfessionalLife) {
        this.thirdProfessionalLife = thirdProfessionalLife;
    }

    public String getSecondaryLawyerName() {
        return secondaryLawyerName;
    }

    public void setSecondaryLawyerName(String secondaryLawyerName) {
        this.secondaryLawyerName = secondaryLawyerName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMajorLawyerSelfIntroduction() {
        return majorLawyerSelfIntroduction;
    }

    public void setMajorLawyerSelfIntroduction(String majorLawyerSelfIntroduction) {
        this.majorLawyerSelfIntroduction = majorLawyerSelfIntroduction;
    }

    public String getMajorLawyerHead() {
        return majorLawyerHead;
    }

    public void setMajorLawyerHead(String majorLawyerHead) {
        this.majorLawyerHead = majorLawyerHead;
    }

    public String getSecondaryLawyerHead() {
        return secondaryLawyerHead;
    }

    public void setSecondaryLawyerHead(String secondaryLawyerHead) {
        this.secondaryLawyerHead = secondaryLawyerHead;
    }
}
