/*
 * Holds one primary order line: product id, name, quantity and dealer are all strings, plus a
 * scheme. A separate int `_id` is set only through `SetID`.
 */
package pritalor.patanjali.Beanclasses;

public class EmployeePrimary {
    int _id;
    /**
     * A `String` here, unlike the int `proId` in `Employee`, so the two classes cannot share id
     * handling without conversion.
     */
    String proId;
    String _name;
    String _qty;
    /**
     * The dealer is text here, while `Employee` stores it as an int.
     */
    String _dealer;
    String scheme;

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /**
     * The `id` argument is stored in `proId`, so `getPID` returns it; `getID` reads `_id`, which
     * stays 0 until `SetID` is called.
     */
    public EmployeePrimary(String id, String name, String qty, String dealer,String scheme) {
        this.proId = id;
        this._name = name;
        this._qty = qty;
        this._dealer = dealer;
        this.scheme = scheme;
    }

    public int getID() {
        return this._id;
    }

    public void SetID(int keyId) {
        this._id = keyId;
    }
    public String getPID() {
        return this.proId;
    }

    public void setPID(String keyId) {
        this.proId = keyId;
    }
    public String getName() {
        return this._name;
    }

    public void setName(String name) {
        this._name = name;
    }
    public String getQty() {
        return this._qty;
    }

    public void setQty(String name) {
        this._qty = name;
    }
    public String getDealer() {
        return this._dealer;
    }

    public void setDealer(String dealer) {
        this._dealer = dealer;
    }
}
