/*
 * Holds the full profile of one lawyer as twenty-three string fields, each bound by
 * @SerializedName to a snake_case JSON key for Gson. Besides display data such as name, location,
 * school and introduction, it carries contact and bank details and the credential and
 * authentication values. Every field is a mutable String with one getter and one setter that pass
 * the value through untouched; no field is derived from another and nothing is validated, so
 * ratings, counts, dates and flags stay in whatever text form the server sends. Unlike the list
 * and card models, no lawyer_id key is mapped, so an instance does not itself say which lawyer it
 * describes.
 */
package com.norlerel.customer.model;

import com.google.gson.annotations.SerializedName;

public class LawyerDetailModel {
    @SerializedName("lawyer_name")
    private String lawyerName;
    @SerializedName("lawyer_star")
    private String lawyerStar;
    @SerializedName("lawyer_province")
    private String lawyerProvince;
    @SerializedName("lawyer_city")
    private String lawyerCity;
    /**
     * head_id is kept exactly as given; this class does not turn it into an image or a URL.
     */
    @SerializedName("head_id")
    private String headId;
    @SerializedName("lawyer_phone")
    private String lawyerPhone;
    @SerializedName("lawyer_office")
    private String lawyerOffice;
    @SerializedName("lawyer_professional_life")
    private String lawyerProfessionalLife;
    /**
     * The completed order count is text; sorting or summing it needs conversion, and a non-numeric
     * value would fail at that point, not here.
     */
    @SerializedName("lawyer_completed_order_number")
    private String lawyerCompletedOrderNumber;
    @SerializedName("lawyer_university")
    private String lawyerUniversity;
    @SerializedName("lawyer_degree")
    private String lawyerDegree;
    /**
     * Self introduction is free text; nothing here limits or trims its length.
     */
    @SerializedName("lawyer_self_introduction")
    private String lawyerSelfIntroduction;
    /**
     * Register time stays as the server's string; no date parsing or time zone handling happens in
     * this class.
     */
    @SerializedName("lawyer_register_time")
    private String lawyerRegisterTime;
    /**
     * Named like a boolean but held as a String, so any check of it must compare text against the
     * value the server uses for an authenticated lawyer.
     */
    @SerializedName("is_authentication")
    private String isAuthentication;
    @SerializedName("lawyer_credential")
    private String lawyerCredential;
    /**
     * bankName, branchOfBank and bankAccount together describe one account but are set
     * independently, so nothing keeps them consistent when only one is changed through its setter.
     */
    @SerializedName("bank_name")
    private String bankName;
    @SerializedName("branch_of_bank")
    private String branchOfBank;
    @SerializedName("bank_account")
    private String bankAccount;
    @SerializedName("lawyer_email")
    private String lawyerEmail;
    @SerializedName("recommend_star")
    private String recommendStar;
    /**
     * Online state and recommendStar share their JSON keys with HomeLawyerModel and
     * LawyerListModel.
     */
    @SerializedName("lawyer_online_state")
    private String lawyerOnlineState;
    @SerializedName("out_url")
    private String outUrl;
    /**
     * Only the first skill is mapped, from skill_1; Gson skips JSON keys that have no matching
     * field.
     */
    @SerializedName("skill_1")
    private String skill1;

    /**
     * Takes all twenty-three values in declaration order, name first and skill1 last; with every
     * parameter a String, a swapped pair compiles silently. Gson skips this constructor and writes
     * fields directly, leaving absent keys null.
     */
    public LawyerDetailModel(String lawyerName, String lawyerStar, String lawyerProvince, String lawyerCity, String headId, String lawyerPhone, String lawyerOffice, String lawyerProfessionalLife, String lawyerCompletedOrderNumber, String lawyerUniversity, String lawyerDegree, String lawyerSelfIntroduction, String lawyerRegisterTime, String isAuthentication, String lawyerCredential, String bankName, String branchOfBank, String bankAccount, String lawyerEmail, String recommendStar, String lawyerOnlineState, String outUrl, String skill1) {
        this.lawyerName = lawyerName;
        this.lawyerStar = lawyerStar;
        this.lawyerProvince = lawyerProvince;
        this.lawyerCity = lawyerCity;
        this.headId = headId;
        this.lawyerPhone = lawyerPhone;
        this.lawyerOffice = lawyerOffice;
        this.lawyerProfessionalLife = lawyerProfessionalLife;
        this.lawyerCompletedOrderNumber = lawyerCompletedOrderNumber;
        this.lawyerUniversity = lawyerUniversity;
        this.lawyerDegree = lawyerDegree;
        this.lawyerSelfIntroduction = lawyerSelfIntroduction;
        this.lawyerRegisterTime = lawyerRegisterTime;
        this.isAuthentication = isAuthentication;
        this.lawyerCredential = lawyerCredential;
        this.bankName = bankName;
        this.branchOfBank = branchOfBank;
        this.bankAccount = bankAccount;
        this.lawyerEmail = lawyerEmail;
        this.recommendStar = recommendStar;
        this.lawyerOnlineState = lawyerOnlineState;
        this.outUrl = outUrl;
        this.skill1 = skill1;
    }

    public String getLawyerName() {
        return lawyerName;
    }

    public void setLawyerName(String lawyerName) {
        this.lawyerName = lawyerName;
    }

    public String getLawyerStar() {
        return lawyerStar;
    }

    public void setLawyerStar(String lawyerStar) {
        this.lawyerStar = lawyerStar;
    }

    public String getLawyerProvince() {
        return lawyerProvince;
    }

    public void setLawyerProvince(String lawyerProvince) {
        this.lawyerProvince = lawyerProvince;
    }

    public String getLawyerCity() {
        return lawyerCity;
    }

    public void setLawyerCity(String lawyerCity) {
        this.lawyerCity = lawyerCity;
    }

    public String getHeadId() {
        return headId;
    }

    public void setHeadId(String headId) {
        this.headId = headId;
    }

    public String getLawyerPhone() {
        return lawyerPhone;
    }

    public void setLawyerPhone(String lawyerPhone) {
        this.lawyerPhone = lawyerPhone;
    }

    public String getLawyerOffice() {
        return lawyerOffice;
    }

    public void setLawyerOffice(String lawyerOffice) {
        this.lawyerOffice = lawyerOffice;
    }

    public String getLawyerProfessionalLife() {
        return lawyerProfessionalLife;
    }

    public void setLawyerProfessionalLife(String lawyerProfessionalLife) {
        this.lawyerProfessionalLife = lawyerProfessionalLife;
    }

    public String getLawyerCompletedOrderNumber() {
        return lawyerCompletedOrderNumber;
    }

    public void setLawyerCompletedOrderNumber(String lawyerCompletedOrderNumber) {
        this.lawyerCompletedOrderNumber = lawyerCompletedOrderNumber;
    }

    public String getLawyerUniversity() {
        return lawyerUniversity;
    }

    public void setLawyerUniversity(String lawyerUniversity) {
        this.lawyerUniversity = lawyerUniversity;
    }

    public String getLawyerDegree() {
        return lawyerDegree;
    }

    public void setLawyerDegree(String lawyerDegree) {
        this.lawyerDegree = lawyerDegree;
    }

    public String getLawyerSelfIntroduction() {
        return lawyerSelfIntroduction;
    }

    public void setLawyerSelfIntroduction(String lawyerSelfIntroduction) {
        this.lawyerSelfIntroduction = lawyerSelfIntroduction;
    }

    public String getLawyerRegisterTime() {
        return lawyerRegisterTime;
    }

    public void setLawyerRegisterTime(String lawyerRegisterTime) {
        this.lawyerRegisterTime = lawyerRegisterTime;
    }

    public String getIsAuthentication() {
        return isAuthentication;
    }

    public void setIsAuthentication(String isAuthentication) {
        this.isAuthentication = isAuthentication;
    }

    public String getLawyerCredential() {
        return lawyerCredential;
    }

    public void setLawyerCredential(String lawyerCredential) {
        this.lawyerCredential = lawyerCredential;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBranchOfBank() {
        return branchOfBank;
    }

    public void setBranchOfBank(String branchOfBank) {
        this.branchOfBank = branchOfBank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getLawyerEmail() {
        return lawyerEmail;
    }

    public void setLawyerEmail(String lawyerEmail) {
        this.lawyerEmail = lawyerEmail;
    }

    public String getRecommendStar() {
        return recommendStar;
    }

    public void setRecommendStar(String recommendStar) {
        this.recommendStar = recommendStar;
    }

    public String getLawyerOnlineState() {
        return lawyerOnlineState;
    }

    public void setLawyerOnlineState(String lawyerOnlineState) {
        this.lawyerOnlineState = lawyerOnlineState;
    }

    public String getOutUrl() {
        return outUrl;
    }

    public void setOutUrl(String outUrl) {
        this.outUrl = outUrl;
    }

    public String getSkill1() {
        return skill1;
    }

    /**
     * Setters replace the value without checks, so passing null simply clears the field.
     */
    public void setSkill1(String skill1) {
        this.skill1 = skill1;
    }
}
