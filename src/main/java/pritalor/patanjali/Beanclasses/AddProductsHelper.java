/*
 * Holds one product line as entered for adding products: product id, name, quantity, value and
 * customer code, plus a dealer number. The constructor fills everything except the dealer, and
 * each field has a plain getter and setter.
 */
package pritalor.patanjali.Beanclasses;

public class AddProductsHelper {
    /**
     * Product id as an int, while quantity and value are kept as text and are never parsed here.
     */
    int proId;
    String _prodName;
    String _qty;
    int _dealer;
    String _val;
    String _custcode;

    /**
     * The dealer is not a parameter, so `_dealer` keeps the int default 0 until `set_dealer` is
     * called.
     */
    public AddProductsHelper(int id, String prodname, String qty,String val,String custcode) {
        this.proId = id;
        this._prodName = prodname;
        this._qty = qty;
        this._val=val;
        this._custcode=custcode;

    }

    public String get_prodName() {
        return _prodName;
    }

    public void set_prodName(String _prodName) {
        this._prodName = _prodName;
    }

    public String get_qty() {
        return _qty;
    }

    public void set_qty(String _qty) {
        this._qty = _qty;
    }

    public int get_dealer() {
        return _dealer;
    }

    public void set_dealer(int _dealer) {
        this._dealer = _dealer;
    }

    public String get_val() {
        return _val;
    }

    public void set_val(String _val) {
        this._val = _val;
    }

    public String get_custcode() {
        return _custcode;
    }

    public void set_custcode(String _custcode) {
        this._custcode = _custcode;
    }

    public int getProId() {
        return proId;
    }

    public void setProId(int proId) {
        this.proId = proId;
    }





}
