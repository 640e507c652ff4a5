package pritalor.patanjali.CallWiseReporting;

/**
 * Id and name of one product category, the group header (and child-map key) of
 * AddSecondaryProduct2's list and ExpandableListAdapter4.
 */
public class GrpModel {
    String productid;
    String productname;

    public GrpModel(String productid, String productname) {
        this.productid = productid;
        this.productname = productname;
    }

    public String getProductname() {
        return productname;
    }
}
