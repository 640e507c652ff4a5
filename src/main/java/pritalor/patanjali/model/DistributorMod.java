package pritalor.patanjali.model;

/**
 * Id and name of a spinner entry: a dealer, super-stockist, user or beat.
 */
public class DistributorMod {

    String distributorid;
    String distributorname;

    public DistributorMod(String distributorid, String distributorname) {
        this.distributorid = distributorid;
        this.distributorname = distributorname;
    }

    public String getDistributorid() {
        return this.distributorid;
    }

    public String getDistributorname() {
        return this.distributorname;
    }
}
