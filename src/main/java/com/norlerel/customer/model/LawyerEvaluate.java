/*
 * Holds the two star ratings, the description text and the time of one evaluation as strings that
 * Gson fills from their @SerializedName keys; the constructor, setters and getters only store and
 * return them.
 */
package com.norlerel.customer.model;

import com.google.gson.annotations.SerializedName;

/**
 * 评论列表Item
 */

public class LawyerEvaluate {
    @SerializedName("quality_star")
    private String qualityStar;
    /**
     * Bound to the key attitudde_star exactly as spelled here; Gson matches keys literally, so a
     * response that sends any other spelling leaves this field null.
     */
    @SerializedName("attitudde_star")
    private String attituddeStar;
    @SerializedName("evaluate_description")
    private String evaluateDescription;
    @SerializedName("evaluate_time")
    private String evaluateTime;

    /**
     * Arguments go quality, attitude, description, time.
     */
    public LawyerEvaluate(String qualityStar, String attituddeStar, String evaluateDescription, String evaluateTime) {
        this.qualityStar = qualityStar;
        this.attituddeStar = attituddeStar;
        this.evaluateDescription = evaluateDescription;
        this.evaluateTime = evaluateTime;
    }

    public void setQualityStar(String qualityStar) {
        this.qualityStar = qualityStar;
    }

    public void setAttituddeStar(String attituddeStar) {
        this.attituddeStar = attituddeStar;
    }

    public void setEvaluateDescription(String evaluateDescription) {
        this.evaluateDescription = evaluateDescription;
    }

    public void setEvaluateTime(String evaluateTime) {
        this.evaluateTime = evaluateTime;
    }

    public String getQualityStar() {
        return qualityStar;
    }

    public String getAttituddeStar() {
        return attituddeStar;
    }

    public String getEvaluateDescription() {
        return evaluateDescription;
    }

    public String getEvaluateTime() {
        return evaluateTime;
    }
}
