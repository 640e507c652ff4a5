/*
 * Row model with a retailer id, a display name kept in beatid, and a checked flag that list
 * adapters read and set.
 */
package pritalor.patanjali.reports;

public class RetailerModelList {
    public String retailerid = "";
    public String beatid = "";
    boolean checked;

    public RetailerModelList() {
    }

    public RetailerModelList(String ids, String names, boolean checked) {
        retailerid = ids;
        // The second argument, a name, goes into beatid, so getBeatid returns that name.
        beatid = names;
        this.checked = checked;
    }

    public String getRetailerid() {
        return retailerid;
    }

    public String getBeatid() {
        return beatid;
    }

    /**
     * Takes no argument and only returns retailerid; the id stays as it is.
     */
    public String setRetailerid() {
        return retailerid;
    }

    public void setBeatid(String beatid) {
        this.beatid = beatid;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
