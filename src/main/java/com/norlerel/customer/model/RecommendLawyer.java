/*
 * Holds one recommended-lawyer entry for Gson, with seven String fields bound to JSON keys. Values
 * are set by the constructor or setters and returned unchanged by the getters. The class is not
 * Serializable.
 */
package com.norlerel.customer.model;

import com.google.gson.annotations.SerializedName;

public class RecommendLawyer {
    /**
     * id and lawyerId are separate keys; this class does not tie one to the other.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("lawyer_id")
    private String lawyerId;

    @SerializedName("lawyer_name")
    private String lawyerName;

    @SerializedName("lawyer_head")
    private String lawyerHead;

    @SerializedName("lawyer_professional_life")
    private String lawyerProfessionalLife;

    @SerializedName("lawyer_skill_name")
    private String lawyerSkillName;

    /**
     * The star value stays text. Gson reads a JSON number such as 4.5 as "4.5", so any numeric use
     * must parse it and handle null when the key is absent.
     */
    @SerializedName("recommend_star")
    private String recommendStar;

    /**
     * Arguments follow field order; with seven Strings, a swapped pair still compiles and fills
     * the wrong fields. Gson ignores this constructor when deserializing and fills fields
     * directly.
     */
    public RecommendLawyer(String id, String lawyerId, String lawyerName, String lawyerHead, String lawyerProfessionalLife, String lawyerSkillName, String recommendStar) {
        this.id = id;
        this.lawyerId = lawyerId;
        this.lawyerName = lawyerName;
        this.lawyerHead = lawyerHead;
        this.lawyerProfessionalLife = lawyerProfessionalLife;
        this.lawyerSkillName = lawyerSkillName;
        this.recommendStar = recommendStar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getLawyerHead() {
        return lawyerHead;
    }

    public void setLawyerHead(String lawyerHead) {
        this.lawyerHead = lawyerHead;
    }

    public String getLawyerProfessionalLife() {
        return lawyerProfessionalLife;
    }

    public void setLawyerProfessionalLife(String lawyerProfessionalLife) {
        this.lawyerProfessionalLife = lawyerProfessionalLife;
    }

    public String getLawyerSkillName() {
        return lawyerSkillName;
    }

    public void setLawyerSkillName(String lawyerSkillName) {
        this.lawyerSkillName = lawyerSkillName;
    }

    public String getRecommendStar() {
        return recommendStar;
    }

    public void setRecommendStar(String recommendStar) {
        this.recommendStar = recommendStar;
    }
}
