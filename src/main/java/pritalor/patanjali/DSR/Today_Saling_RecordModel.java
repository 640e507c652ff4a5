package pritalor.patanjali.DSR;

/**
 * One product line of today's sale: name, quantity in cases and pieces, value.
 */
public class Today_Saling_RecordModel {

    private String name;
    private String quantity;
    private String pcsquantity;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPcsquantity() {
        return pcsquantity;
    }

    public void setPcsquantity(String pcsquantity) {
        this.pcsquantity = pcsquantity;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
