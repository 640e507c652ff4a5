/*
 * Holds one product line for damage entry as plain strings: product id and name, category id and
 * name, rate, total value and quantity, each with a getter and setter. Every value is text, so any
 * arithmetic on rate or quantity must parse it first.
 */
package pritalor.patanjali.damage;

public class DamageChildModel {
    String childId;
    String categoryId;
    String categoryName;
    String childName;
    String childRate;
    String totalValue;
    String childQty;

    /**
     * Full form, which sets all seven fields in this order.
     */
    public DamageChildModel(String childId, String categoryId, String categoryName, String childName, String childRate, String totalValue,String childQty) {
        this.childId = childId;
        this.categoryId = categoryId;
        this.categoryName=categoryName;
        this.childName = childName;
        this.childRate = childRate;
        this.totalValue = totalValue;
        this.childQty=childQty;
    }

    /**
     * Short form: totalValue and childQty stay null. Its argument order differs from the full
     * constructor, with the category pair last, and since every argument is a String a swap would
     * still compile.
     */
    public DamageChildModel(String childId, String childName, String childRate,String categoryId,String categoryName) {
        this.childId = childId;
        this.childName = childName;
        this.childRate = childRate;
        this.categoryId=categoryId;
        this.categoryName=categoryName;
    }

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getChildRate() {
        return childRate;
    }

    public void setChildRate(String childRate) {
        this.childRate = childRate;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }

    public String getChildQty() {
        return childQty;
    }

    public void setChildQty(String childQty) {
        this.childQty = childQty;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
