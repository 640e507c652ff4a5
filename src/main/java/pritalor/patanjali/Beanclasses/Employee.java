/*
 * Holds one ordered item: product id and name, quantity and value text, a dealer number, customer,
 * a product flag string, base value, scheme and remarks. It also has an `_id` and a category code
 * that the constructor does not set. `getID` and `getPID` return different fields, so callers must
 * pick the right one.
 */
package pritalor.patanjali.Beanclasses;

public class Employee {
    /**
     * Separate from `proId`; it stays 0 until `SetID` is called, so `getID` right after
     * construction returns 0.
     */
    int _id;
    String scheme;
    /**
     * Never set by the constructor, so it stays null until `setCatCode` runs.
     */
    String catCode;

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getCatCode() {
        return catCode;
    }

    public void setCatCode(String catCode) {
        this.catCode = catCode;
    }

    /**
     * Receives the constructor's `id` argument and is read through `getPID`, not `getID`.
     */
    int proId;
    String _name;
    String _qty;
    String _val;
    String prod;
    int _dealer;
    String _cust;
    /**
     * Base value and value are both text; any comparison or total needs the caller to parse them.
     */
    String _basevalue;
    String _remarks;

    public String get_basevalue() {
        return _basevalue;
    }

    public void set_basevalue(String _basevalue) {
        this._basevalue = _basevalue;
    }

    /**
     * The first argument goes to `proId`. For example, `new Employee(42, ...)` gives `getPID()` 42
     * and `getID()` 0.
     */
    public Employee(int id, String name, String qty, String val, int dealer, String cust, String prod, String basevalue,String scheme,String remarks) {
        this.proId = id;
        this._name = name;
        this._qty = qty;
        this._val = val;
        this._dealer = dealer;
        this._cust = cust;
        this.prod = prod;
        this._basevalue = basevalue;
        this.scheme = scheme;
        this._remarks=remarks;
    }

    public int getID() {
        return this._id;
    }

    /**
     * Capitalised `SetID` does not match the bean setter pattern, so reflection-based binding will
     * not call it.
     */
    public void SetID(int keyId) {
        this._id = keyId;
    }
    public int getPID() {
        return this.proId;
    }

    public void setPID(int keyId) {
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

    public String getVal(){
        return this._val;
    }

    public String get_remarks() {
        return _remarks;
    }

    public void set_remarks(String _remarks) {
        this._remarks = _remarks;
    }

    public void setVal(String val){
        this._val=val;
    }
    public String getCust() {
        return this._cust;
    }

    public void setCust(String name) {
        this._cust = name;
    }
    public int getDealer() {
        return this._dealer;
    }

    public void setDealer(int dealer) {
        this._dealer = dealer;
    }
    /**
     * Reads the `prod` field set by the constructor's `prod` argument.
     */
    public String getProdctive() {
        return this.prod;
    }

    public void setProdctive(String prod) {
        this.prod = prod;
    }
}
