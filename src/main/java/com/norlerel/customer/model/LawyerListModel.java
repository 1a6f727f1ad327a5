/*
 * Represents one entry of a lawyer list: Gson can fill its thirteen string fields from snake_case
 * keys, LitePal's DataSupport lets it be saved and queried as a table row, and Parcelable lets it
 * be passed between Android components in an Intent or Bundle. Parceling carries only eight of the
 * thirteen fields, so a copy rebuilt by CREATOR lacks province, head id, completed order count,
 * star and online state. writeToParcel and createFromParcel must keep the same field order.
 */
package com.norlerel.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

/**
 * 律师列表的数据模型
 */

public class LawyerListModel extends DataSupport implements Parcelable {

    /**
     * Fields mix package-private and private access; Gson reads and writes both kinds through
     * reflection, so the difference does not affect parsing.
     */
    @SerializedName("lawyer_id")
    String lawyerId;
    @SerializedName("lawyer_name")
    String lawyerName;
    @SerializedName("recommend_star")
    String recommendStar;
    @SerializedName("lawyer_province")
    private String lawyerProvince;
    @SerializedName("lawyer_city")
    String lawyerCity;
    @SerializedName("head_id")
    private String headId;

    @SerializedName("lawyer_professional_life")
    String lawyerProfessionalLife;
    @SerializedName("lawyer_completed_order_number")
    private String lawyerCompletedOrderNumber;
    @SerializedName("lawyer_star")
    private String lawyerStar;
    @SerializedName("lawyer_online_state")
    private String lawyerOnlineState;
    @SerializedName("skill_1")
    String skill1;
    @SerializedName("lawyer_credential")
    String lawyerCredential;
    @SerializedName("out_url")
    String outUrl;


    /**
     * Takes the thirteen values in declaration order, id first and outUrl last; since all are
     * Strings, swapped arguments still compile.
     */
    public LawyerListModel(String lawyerId, String lawyerName, String recommendStar, String lawyerProvince,
                           String lawyerCity, String headId, String lawyerProfessionalLife,
                           String lawyerCompletedOrderNumber, String lawyerStar, String lawyerOnlineState,
                           String skill1, String lawyerCredential, String outUrl) {

        this.lawyerId = lawyerId;
        this.lawyerName = lawyerName;
        this.recommendStar = recommendStar;
        this.lawyerProvince = lawyerProvince;
        this.lawyerCity = lawyerCity;
        this.headId = headId;
        this.lawyerProfessionalLife = lawyerProfessionalLife;
        this.lawyerCompletedOrderNumber = lawyerCompletedOrderNumber;
        this.lawyerStar = lawyerStar;
        this.lawyerOnlineState = lawyerOnlineState;
        this.skill1 = skill1;
        this.lawyerCredential = lawyerCredential;
        this.outUrl = outUrl;

    }

    /**
     * Used by createFromParcel, which starts from an empty model and fills the eight parceled
     * fields, so the other five stay null.
     */
    public LawyerListModel() {

    }

    @Override
    public int describeContents() {//内容接口描述
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes eight strings in a fixed sequence: id, name, recommendStar, outUrl, skill1, city,
        // professional life, credential. Parcel strings carry no keys, so createFromParcel reads
        // them back by position; a new field must be written and read at the same place in both
        // methods, or every later value shifts into the wrong field.
        dest.writeString(lawyerId);
        dest.writeString(lawyerName);
        dest.writeString(recommendStar);
        dest.writeString(outUrl);
        dest.writeString(skill1);
        dest.writeString(lawyerCity);
        dest.writeString(lawyerProfessionalLife);
        dest.writeString(lawyerCredential);
    }

    public static final Creator<LawyerListModel> CREATOR = new Creator<LawyerListModel>() {
        @Override
        public LawyerListModel createFromParcel(Parcel source) {//接收参数实例化数据
            // Reads in exactly the write order; for example, the fourth string read is outUrl
            // because writeToParcel wrote outUrl fourth, after recommendStar.
            LawyerListModel model = new LawyerListModel();
            model.lawyerId = source.readString();
            model.lawyerName = source.readString();
            model.recommendStar = source.readString();
            model.outUrl = source.readString();
            model.skill1 = source.readString();
            model.lawyerCity = source.readString();
            model.lawyerProfessionalLife = source.readString();
            model.lawyerCredential = source.readString();
            return model;
        }

        @Override
        public LawyerListModel[] newArray(int size) {
            // Gives the framework an empty typed array of the requested length when it unparcels
            // arrays of this model.
            return new LawyerListModel[size];
        }
    };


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

    public void setHeadId(String headId) {
        this.headId = headId;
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

    public void setSkill1(String skill1) {
        this.skill1 = skill1;
    }

    public void setLawyerCredential(String lawyerCredential) {
        this.lawyerCredential = lawyerCredential;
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

    /**
     * Province is not written by writeToParcel, so on a copy rebuilt from a Parcel this returns
     * null even if the sender had set it.
     */
    public String getLawyerProvince() {
        return lawyerProvince;
    }

    public String getLawyerCity() {
        return lawyerCity;
    }

    public String getHeadId() {
        return headId;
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

    public String getSkill1() {
        return skill1;
    }

    public String getLawyerCredential() {
        return lawyerCredential;
    }

    public String getOutUrl() {
        return outUrl;
    }
}
