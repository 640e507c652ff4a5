/*
 * Represents a dealer with a numeric id, a name and an `ss_id` string, plus a code and creation
 * date that only setters fill.
 */
package pritalor.patanjali.Beanclasses;

public class Dealer {

    int _id;
    String _code;
    String _name;
    String _cr_date;
    /**
     * Kept as text even though `_id` is an int.
     */
    String ss_id;


    /**
     * Only id, name and `ss_id` are set here; `_code` and `_cr_date` stay null until `setCode` and
     * `setcr_date` run.
     */
    public Dealer(int keyId, String name,String ss_id) {
        this._id = keyId;
        this._name = name;
        this.ss_id = ss_id;
    }

    public int getID() {
        return this._id;
    }

    public void setID(int keyId) {
        this._id = keyId;
    }

    public String getssid() {
        return this.ss_id;
    }

    public void setssid(String ss_id) {
        this.ss_id = ss_id;
    }


    public String getCode() {
        return this._code;
    }

    public void setCode(String name) {
        this._code = name;
    }

    public String getName() {
        return this._name;
    }

    public void setName(String name) {
        this._name = name;
    }

    public String getcr_date() {
        return this._cr_date;
    }

    public void setcr_date(String name) {
        this._cr_date = name;
    }
}
