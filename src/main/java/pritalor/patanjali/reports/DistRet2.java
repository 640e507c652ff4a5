/*
 * Holds one row of report data as plain strings: product name and id, ordered and fulfilled
 * quantities, sale value, total amount, two position values and, optionally, a retailer id and
 * name. It does no parsing or arithmetic, so callers must convert the quantities and amounts to
 * numbers themselves before computing with them.
 */
package pritalor.patanjali.reports;

public class DistRet2 {
    String productName;
    String productId;
    String orderedQuan,fulfilledQuan;
    String saleValue;
    String totalAmount;
    /**
     * groupPos and childPos are stored as the strings given; nothing here checks them against any
     * list size or range.
     */
    String groupPos,childPos,retailerId,retailerName;

    /**
     * Full constructor: the retailer id and name come first, ahead of the product fields, so the
     * argument order differs from the field declaration order and must be matched exactly by
     * callers.
     */
    public DistRet2(String retailerId, String retailerName, String productName, String productId, String orderedQuan, String fulfilledQuan, String saleValue, String totalAmount, String groupPos, String childPos) {
        this.retailerId = retailerId;
        this.retailerName = retailerName;
        this.productName = productName;
        this.productId = productId;
        this.orderedQuan = orderedQuan;
        this.fulfilledQuan = fulfilledQuan;
        this.saleValue = saleValue;
        this.totalAmount = totalAmount;
        this.groupPos = groupPos;
        this.childPos = childPos;
    }

    /**
     * Product-only constructor: retailerId and retailerName stay null, so getRetailerId and
     * getRetailerName return null until the setters are called.
     */
    public DistRet2(String productName, String productId, String orderedQuan, String fulfilledQuan, String saleValue, String totalAmount, String groupPos, String childPos) {
        this.productName = productName;
        this.productId = productId;
        this.orderedQuan = orderedQuan;
        this.fulfilledQuan = fulfilledQuan;
        this.saleValue = saleValue;
        this.totalAmount = totalAmount;
        this.groupPos = groupPos;
        this.childPos = childPos;
    }

    /**
     * The accessors below read and replace the fields directly, with no conversion or validation
     * of the string values.
     */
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

    public String getFulfilledQuan() {
        return fulfilledQuan;
    }

    public void setFulfilledQuan(String fulfilledQuan) {
        this.fulfilledQuan = fulfilledQuan;
    }

    public String getSaleValue() {
        return saleValue;
    }

    public void setSaleValue(String saleValue) {
        this.saleValue = saleValue;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getGroupPos() {
        return groupPos;
    }

    public void setGroupPos(String groupPos) {
        this.groupPos = groupPos;
    }

    public String getChildPos() {
        return childPos;
    }

    public void setChildPos(String childPos) {
        this.childPos = childPos;
    }
}
