/*
 * Describes one lawyer card as eleven text fields that Gson fills from the snake_case keys named
 * in each @SerializedName annotation. Ratings, years of practice and order counts arrive and stay
 * as strings; nothing here parses or checks them. Each field has a matching getter and setter that
 * read and write it directly, so the object is a mutable holder with no rules linking one field to
 * another.
 */
package com.norlerel.customer.model;

import com.google.gson.annotations.SerializedName;

public class HomeLawyerModel {
    @SerializedName("lawyer_id")
    private String lawyerId;
    @SerializedName("lawyer_name")
    private String lawyerName;
    /**
     * recommendStar and lawyerStar come from separate keys, recommend_star and lawyer_star, and
     * are held independently of each other.
     */
    @SerializedName("recommend_star")
    private String recommendStar;
    @SerializedName("lawyer_province")
    private String lawyerProvince;
    @SerializedName("lawyer_city")
    private String lawyerCity;
    @SerializedName("lawyer_professional_life")
    private String lawyerProfessionalLife;
    @SerializedName("lawyer_completed_order_number")
    private String lawyerCompletedOrderNumber;
    @SerializedName("lawyer_star")
    private String lawyerStar;
    /**
     * Online state is kept as the raw string from the JSON; the set of values it may take is not
     * defined in this class.
     */
    @SerializedName("lawyer_online_state")
    private String lawyerOnlineState;
    /**
     * Bound to skill_name, unlike the skill_1 key used by LawyerDetailModel and LawyerListModel,
     * so only a response that carries skill_name fills this field.
     */
    @SerializedName("skill_name")
    private String skillName;
    @SerializedName("out_url")
    private String outUrl;

    /**
     * Arguments follow the field order, id first and outUrl last; because all eleven are Strings,
     * the compiler cannot catch two swapped arguments. Gson does not run this constructor, so
     * fields absent from the JSON stay null.
     */
    public HomeLawyerModel(String lawyerId, String lawyerName, String recommendStar, String lawyerProvince, String lawyerCity, String lawyerProfessionalLife, String lawyerCompletedOrderNumber, String lawyerStar, String lawyerOnlineState, String skillName, String outUrl) {
        this.lawyerId = lawyerId;
        this.lawyerName = lawyerName;
        this.recommendStar = recommendStar;
        this.lawyerProvince = lawyerProvince;
        this.lawyerCity = lawyerCity;
        this.lawyerProfessionalLife = lawyerProfessionalLife;
        this.lawyerCompletedOrderNumber = lawyerCompletedOrderNumber;
        this.lawyerStar = lawyerStar;
        this.lawyerOnlineState = lawyerOnlineState;
        this.skillName = skillName;
        this.outUrl = outUrl;
    }

    public void setLawyerId(String lawyerId) {
        this.lawyerId = lawyerId;
    }

    public void setLawyerName(String lawyerName) {
        this.lawyerName = lawyerName;
    }

    public void setRecommendStar(String recommendStar) {
        this.recommendStar = recommendStar;
    }

    public void setLawyerProvince(String lawyerProvince) {
        this.lawyerProvince = lawyerProvince;
    }

    public void setLawyerCity(String lawyerCity) {
        this.lawyerCity = lawyerCity;
    }

    public void setLawyerProfessionalLife(String lawyerProfessionalLife) {
        this.lawyerProfessionalLife = lawyerProfessionalLife;
    }

    public void setLawyerCompletedOrderNumber(String lawyerCompletedOrderNumber) {
        this.lawyerCompletedOrderNumber = lawyerCompletedOrderNumber;
    }

    public void setLawyerStar(String lawyerStar) {
        this.lawyerStar = lawyerStar;
    }

    public void setLawyerOnlineState(String lawyerOnlineState) {
        this.lawyerOnlineState = lawyerOnlineState;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    public void setOutUrl(String outUrl) {
        this.outUrl = outUrl;
    }

    public String getLawyerId() {
        return lawyerId;
    }

    public String getLawyerName() {
        return lawyerName;
    }

    public String getRecommendStar() {
        return recommendStar;
    }

    public String getLawyerProvince() {
        return lawyerProvince;
    }

    public String getLawyerCity() {
        return lawyerCity;
    }

    public String getLawyerProfessionalLife() {
        return lawyerProfessionalLife;
    }

    public String getLawyerCompletedOrderNumber() {
        return lawyerCompletedOrderNumber;
    }

    public String getLawyerStar() {
        return lawyerStar;
    }

    public String getLawyerOnlineState() {
        return lawyerOnlineState;
    }

    public String getSkillName() {
        return skillName;
    }

    public String getOutUrl() {
        return outUrl;
    }
}
