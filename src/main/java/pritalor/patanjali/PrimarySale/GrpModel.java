package pritalor.patanjali.PrimarySale;

/**
 * Id and display name of one product category, the group header of PrimarySale2's list.
 */
public class GrpModel {
    String grpId;
    String grpName;

    public GrpModel(String grpId, String grpName) {
        this.grpId = grpId;
        this.grpName = grpName;
    }

    public String getGrpName() {
        return grpName;
    }
}
