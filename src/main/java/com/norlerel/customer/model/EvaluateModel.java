/*
 * Carries one evaluation record for Gson, with each field bound to a snake_case JSON key through
 * @SerializedName. All values, star ratings included, are kept as strings, so any numeric use
 * needs parsing by the caller. The getters and setters read and write the fields directly.
 */
package com.norlerel.customer.model;

import com.google.gson.annotations.SerializedName;

public class EvaluateModel {

    @SerializedName("quality_star")
    private String qualityStar;//综合评价
    @SerializedName("attitude_star")
    private String attitudeStar;//服务态度
    @SerializedName("comment_content")
    private String commentContent;//评论内容
    @SerializedName("comment_time")
    private String commentTime;//评论时间
    @SerializedName("user_id")
    private String userId;//用户id
    @SerializedName("user_nickname")
    private String userNickname;//用户昵称
    @SerializedName("user_phone")
    private String userPhone;//用户手机号

    /**
     * When Gson builds this object it does not run this constructor; it fills fields straight from
     * the JSON keys, and any key missing from the response leaves its field null.
     */
    public EvaluateModel(String qualityStar, String attitudeStar, String commentContent, String commentTime, String userId, String userNickname, String userPhone) {
        this.qualityStar = qualityStar;
        this.attitudeStar = attitudeStar;
        this.commentContent = commentContent;
        this.commentTime = commentTime;
        this.userId = userId;
        this.userNickname = userNickname;
        this.userPhone = userPhone;

    }

    public void setQualityStar(String qualityStar) {
        this.qualityStar = qualityStar;
    }

    public void setAttitudeStar(String attitudeStar) {
        this.attitudeStar = attitudeStar;
    }

    /**
     * Although it is named after an evaluate description, it writes commentContent, the field
     * bound to the comment_content key; setEvaluateTime likewise writes commentTime.
     */
    public void setEvaluateDescription(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setEvaluateTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getQualityStar() {
        return qualityStar;
    }

    public String getAttitudeStar() {
        return attitudeStar;
    }

    /**
     * Reads commentContent, and getEvaluateTime reads commentTime, so these accessor names differ
     * from the JSON keys.
     */
    public String getEvaluateDescription() {
        return commentContent;
    }

    public String getEvaluateTime() {
        return commentTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getUserPhone() {
        return userPhone;
    }
}
