package pritalor.patanjali.reports;

/**
 * A checkable list item: id, name and whether it is checked.
 */
public class ModelMerchandise {

    private String gift_id;
    private String giftname;
    private boolean checked;

    public ModelMerchandise(String gift_id, String giftname, boolean checked) {
        this.gift_id = gift_id;
        this.giftname = giftname;
        this.checked = checked;
    }

    public String getGift_id() {
        return gift_id;
    }

    public String getGiftname() {
        return giftname;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
