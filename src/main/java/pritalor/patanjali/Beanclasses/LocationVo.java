package pritalor.patanjali.Beanclasses;

/**
 * A beat (location) and the dealer it belongs to.
 */
public class LocationVo {

    int loc_id;
    String loc_name;
    int deal_id;

    public LocationVo(int loc_id, String loc_name, int deal_id) {
        this.loc_id = loc_id;
        this.loc_name = loc_name;
        this.deal_id = deal_id;
    }

    public int getLoc_id() {
        return this.loc_id;
    }

    public String getLoc_name() {
        return this.loc_name;
    }

    public int getDeal_id() {
        return this.deal_id;
    }
}
