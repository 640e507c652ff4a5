/*
 * Carries one damage or exchange entry: two `Long` codes, and product, quantity, price, value,
 * time, date and order details as strings. It can be built empty and filled through setters, or
 * built in one call from all fourteen values. No field is checked or converted, so numbers and
 * dates stay as the text the caller supplied.
 */
package pritalor.patanjali.Beanclasses;

public class DamageSetter {
    /**
     * Boxed `Long` rather than `long`, so these codes can be null, which they are after the
     * no-argument constructor; unboxing a null one throws `NullPointerException`.
     */
    Long dcode,lcode;
    /**
     * Quantity, price, MRP, damage and return values are strings, so any arithmetic needs the
     * caller to parse them, and a blank or non-numeric value fails only at that point.
     */
    String ccode,pcode,reasonofexchange,pqty,pvalue,pmrp,damageValue,time,returnValue,date,imei,orderID;

    /**
     * Leaves every field null; callers must set what they later read.
     */
    public DamageSetter(){

    }
    /**
     * Parameters are positional and match the field declaration order; twelve of them are
     * `String`, so swapping two (for example `pvalue` and `pmrp`) still compiles and silently
     * stores the wrong values.
     */
    public DamageSetter(Long dcode, Long lcode, String ccode, String pcode, String reasonofexchange, String pqty, String pvalue, String pmrp, String damageValue, String time, String returnValue, String date, String imei, String orderID) {
        this.dcode = dcode;
        this.lcode = lcode;
        this.ccode = ccode;
        this.pcode = pcode;
        this.reasonofexchange = reasonofexchange;
        this.pqty = pqty;
        this.pvalue = pvalue;
        this.pmrp = pmrp;
        this.damageValue = damageValue;
        this.time = time;
        this.returnValue = returnValue;
        this.date = date;
        this.imei = imei;
        this.orderID = orderID;
    }

    public Long getDcode() {
        return dcode;
    }

    public void setDcode(Long dcode) {
        this.dcode = dcode;
    }

    public Long getLcode() {
        return lcode;
    }

    public void setLcode(Long lcode) {
        this.lcode = lcode;
    }

    public String getCcode() {
        return ccode;
    }

    public void setCcode(String ccode) {
        this.ccode = ccode;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public String getReasonofexchange() {
        return reasonofexchange;
    }

    public void setReasonofexchange(String reasonofexchange) {
        this.reasonofexchange = reasonofexchange;
    }

    public String getPqty() {
        return pqty;
    }

    public void setPqty(String pqty) {
        this.pqty = pqty;
    }

    public String getPvalue() {
        return pvalue;
    }

    public void setPvalue(String pvalue) {
        this.pvalue = pvalue;
    }

    public String getPmrp() {
        return pmrp;
    }

    public void setPmrp(String pmrp) {
        this.pmrp = pmrp;
    }

    public String getDamageValue() {
        return damageValue;
    }

    public void setDamageValue(String damageValue) {
        this.damageValue = damageValue;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(String returnValue) {
        this.returnValue = returnValue;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }
}
