/*
 * Holds one user's report row: id, name, senior's name, call counts, total sale value, sale date,
 * location and fulfilment. Every value, counts and amounts included, is kept as a String, and the
 * getters and setters pass values through unchanged, with no parsing or checks. clearAll resets
 * all ten fields to empty strings, so one instance can be reused.
 */
package pritalor.patanjali.JuniorReport;

public class JuniorReportUserModel
{
    /**
     * Package-private, so classes in this package can assign fields directly without the setters;
     * each field stays null until it is set or clearAll runs.
     */
    String id,name, totalcalls, productivecalls, nonproductivecalls,seniorname, totalsalevalue, saledate, userlocation, fullfillment;

    public String getSeniorname() {
        return seniorname;
    }

    public void setSeniorname(String seniorname) {
        this.seniorname = seniorname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotalcalls() {
        return totalcalls;
    }

    public void setTotalcalls(String totalcalls) {
        this.totalcalls = totalcalls;
    }

    public String getProductivecalls() {
        return productivecalls;
    }

    public void setProductivecalls(String productivecalls) {
        this.productivecalls = productivecalls;
    }

    public String getNonproductivecalls() {
        return nonproductivecalls;
    }

    public void setNonproductivecalls(String nonproductivecalls) {
        this.nonproductivecalls = nonproductivecalls;
    }

    public String getTotalsalevalue() {
        return totalsalevalue;
    }

    public void setTotalsalevalue(String totalsalevalue) {
        this.totalsalevalue = totalsalevalue;
    }

    public String getSaledate() {
        return saledate;
    }

    public void setSaledate(String saledate) {
        this.saledate = saledate;
    }

    public String getUserlocation() {
        return userlocation;
    }

    public void setUserlocation(String userlocation) {
        this.userlocation = userlocation;
    }

    public String getFullfillment() {
        return fullfillment;
    }

    public void setFullfillment(String fullfillment) {
        this.fullfillment = fullfillment;
    }

    /**
     * After this, every getter returns "" rather than null, which lets callers show blanks without
     * null checks.
     */
    public void clearAll()
    {
        id=""; name="";  totalcalls=""; productivecalls=""; nonproductivecalls=""; totalsalevalue=""; saledate=""; userlocation=""; fullfillment="";seniorname="";
    }
}
