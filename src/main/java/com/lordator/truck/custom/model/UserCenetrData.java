/*
 * Holds one user's profile for a user-center screen: ID and phone, face image URL, car license and
 * model title, an order count, a float average, a rank and a list of ListEvaluate entries, all
 * read and written through plain getters and setters on top of Data.
 */
package com.lordator.truck.custom.model;

import java.util.List;

public class UserCenetrData extends Data {

    /**
     * If instances go through Java serialization, changing this value stops data written under the
     * old value from being read back.
     */
    private static final long serialVersionUID = 1L;

    private String ID;
    private String Phone;
    private String LogBill;
    private String FaceUrl;
    private String CarLicense;
    private String CarModelsTitle;
    private int OrderNum;
    private float AvgIntegral;
    private int Rank;
    /**
     * The field has the same name as its type, but Java keeps field and type names apart, so
     * List<ListEvaluate> in the accessors below still means java.util.List.
     */
    private List<ListEvaluate> List;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getLogBill() {
        return LogBill;
    }

    public void setLogBill(String LogBill) {
        this.LogBill = LogBill;
    }

    public String getFaceUrl() {
        return FaceUrl;
    }

    public void setFaceUrl(String FaceUrl) {
        this.FaceUrl = FaceUrl;
    }

    public String getCarLicense() {
        return CarLicense;
    }

    public void setCarLicense(String CarLicense) {
        this.CarLicense = CarLicense;
    }

    public String getCarModelsTitle() {
        return CarModelsTitle;
    }

    public void setCarModelsTitle(String CarModelsTitle) {
        this.CarModelsTitle = CarModelsTitle;
    }

    public int getOrderNum() {
        return OrderNum;
    }

    public void setOrderNum(int OrderNum) {
        this.OrderNum = OrderNum;
    }

    public float getAvgIntegral() {
        return AvgIntegral;
    }

    public void setAvgIntegral(float AvgIntegral) {
        this.AvgIntegral = AvgIntegral;
    }

    public int getRank() {
        return Rank;
    }

    public void setRank(int Rank) {
        this.Rank = Rank;
    }

    public List<ListEvaluate> getList() {
        // Returns the stored list itself, so a caller that modifies it changes this object's
        // state.
        return List;
    }

    public void setList(List<ListEvaluate> List) {
        this.List = List;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

}
