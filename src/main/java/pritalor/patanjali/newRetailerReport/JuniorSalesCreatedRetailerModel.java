/*
 * Holds a junior's id together with a display name; NewRetailerJuniorReport fills it from the
 * server list, and its adapter and click handler read it.
 */
package pritalor.patanjali.newRetailerReport;

public class JuniorSalesCreatedRetailerModel {

    String juniorName;
    String juniorid;

     /**
      * Takes the id first and the name second, which is the reverse of the field order.
      */
     public JuniorSalesCreatedRetailerModel(String juniorid, String juniorName)
     {
         this.juniorid=juniorid;
         this.juniorName=juniorName;
     }

    public String getJuniorid() {
        return juniorid;
    }

    public void setJuniorid(String juniorid) {
        this.juniorid = juniorid;
    }

    public String getJuniorName() {
        return juniorName;
    }

    public void setJuniorName(String juniorName) {
        this.juniorName = juniorName;
    }
}
