/*
 * Carries one retailer and product line of a distributor report and can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the eight fields in
 * one fixed order (retailerId, retailerName, productName, productId, orderedQuan, fulfilledQuan,
 * saleValue, totalAmount), and CREATOR calls that constructor when the system rebuilds the object.
 * Unlike DistRet2, the fulfilled quantity is an int and the sale value a double.
 */
package pritalor.patanjali.reports;

import android.os.Parcel;
import android.os.Parcelable;

public class DistRetModel implements Parcelable {

    String retailerId;
    String retailerName;
    String productName;
    String productId;
    /**
     * orderedQuan and totalAmount stay strings while fulfilledQuan and saleValue are numeric, so
     * comparing ordered with fulfilled quantity needs the ordered value parsed first.
     */
    String orderedQuan,totalAmount;
    int fulfilledQuan;
    double saleValue;

    /**
     * saleValue arrives as a boxed Double and is unboxed into the double field, so passing null
     * throws NullPointerException; totalAmount is not set here and stays null.
     */
    public DistRetModel(String retailerId, String productId, String productName, String orderedQuan, int fulfilledQuan, Double saleValue) {
        this.retailerId = retailerId;
        this.retailerName = retailerName;
        this.productName = productName;
        this.productId = productId;
        this.orderedQuan = orderedQuan;
        this.fulfilledQuan = fulfilledQuan;
        this.saleValue = saleValue;
    }

    /**
     * Minimal constructor: fulfilledQuan and saleValue default to 0 and 0.0, and every string
     * other than the two given stays null.
     */
    public DistRetModel(String productName, String productId ) {
        this.productName = productName;
        this.productId = productId;
    }


    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding, removing or
     * reordering a field on one side without the other shifts every later read onto the wrong
     * value or type.
     */
    public DistRetModel(Parcel parcel) {
        retailerId = parcel.readString();
        retailerName = parcel.readString();
        productName = parcel.readString();
        productId = parcel.readString();
        orderedQuan = parcel.readString();
        fulfilledQuan = parcel.readInt();
        saleValue = parcel.readDouble();
        totalAmount = parcel.readString();
    }


    public String getRetailerId() {
        return retailerId;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public void setRetailerName(String retailerName) {
        this.retailerName = retailerName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getOrderedQuan() {
        return orderedQuan;
    }

    public void setOrderedQuan(String orderedQuan) {
        this.orderedQuan = orderedQuan;
    }

    public int getFulfilledQuan() {
        return fulfilledQuan;
    }

    public void setFulfilledQuan(int fulfilledQuan) {
        this.fulfilledQuan = fulfilledQuan;
    }

    public double getSaleValue() {
        return saleValue;
    }

    public void setSaleValue(double saleValue) {
        this.saleValue = saleValue;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(retailerId);
        parcel.writeString(retailerName);
        parcel.writeString(productName);
        parcel.writeString(productId);
        parcel.writeString(orderedQuan);
        parcel.writeInt(fulfilledQuan);
        parcel.writeDouble(saleValue);
        parcel.writeString(totalAmount);
    }

    /**
     * Android looks up this public static CREATOR to rebuild instances; newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public DistRetModel createFromParcel(Parcel in) {
            return new DistRetModel(in);
        }

        @Override
        public DistRetModel[] newArray(int size) {
            return new DistRetModel[size];
        }
    };
}
