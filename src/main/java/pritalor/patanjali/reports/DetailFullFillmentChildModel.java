/*
 * Holds one retailer-product fulfillment row as plain fields with getters and setters. The invoice
 * activity fills it through setters: retailer, product, order, date, fulfilled quantity, rate and
 * total. The adapter reads back the retailer name. Other fields keep their defaults unless a
 * constructor or setter sets them.
 */
package pritalor.patanjali.reports;

public class DetailFullFillmentChildModel
{
    String groupPosition;
    String childPosition;
    /**
     * isSelected defaults to false until setSelected is called.
     */
    boolean isSelected;
    String product_id;
    String retailerId;
    String childname;
    /**
     * The three quantity strings start as "" rather than null, unless a caller later sets null.
     */
    String quantity = "";
    String pcsquantity = "";
    String casequantity = "";
    /**
     * sale_value, case_rate and pcs_rate are boxed Doubles that start null, and unboxing an unset
     * one to a double throws NullPointerException. The invoice activity stores the unit rate in
     * sale_value.
     */
    Double sale_value;
    /**
     * Both counts default to 0. The activity sets ff_amount from the fulfilled quantity.
     */
    int ff_amount, ff_pcs_amount;
    /**
     * Defaults to 0.0, so reading it when unset yields zero rather than null.
     */
    Double totalValueProductWise = 0.0;
    String date;
    String retailerName;
    String footerValue;
    String orderId;
    /**
     * rate is separate from sale_value and stays 0.0 unless setRate is called.
     */
    Double rate = 0.0;
    Double case_rate,pcs_rate;

    public DetailFullFillmentChildModel()
    {
    }

    public DetailFullFillmentChildModel(String product_id, String retailerId, String childname, String quantity, Double sale_value, int ff_amount, int ff_pcs_amount, Double totalValueProductWise, String orderId)
    {
    }

    /**
     * Copies all thirteen arguments. groupPosition, childPosition, isSelected, date, retailerName,
     * footerValue and rate keep their defaults.
     */
    public DetailFullFillmentChildModel(String product_id, String retailerId, String childname, String quantity, String pcsquantity, String casequantity, Double sale_value, int ff_amount, int ff_pcs_amount, Double totalValueProductWise, String orderId,Double case_rate,Double pcs_rate)
    {
        this.product_id = product_id;
        this.retailerId = retailerId;
        this.childname = childname;
        this.quantity = quantity;
        this.pcsquantity = pcsquantity;
        this.casequantity = casequantity;
        this.sale_value = sale_value;
        this.ff_amount = ff_amount;
        this.ff_pcs_amount = ff_pcs_amount;
        this.totalValueProductWise = totalValueProductWise;
        this.orderId = orderId;
        this.case_rate=case_rate;
        this.pcs_rate=pcs_rate;
    }

    public int getFf_pcs_amount()
    {
        return ff_pcs_amount;
    }

    public void setFf_pcs_amount(int ff_pcs_amount)
    {
        this.ff_pcs_amount = ff_pcs_amount;
    }

    public String getPcsquantity()
    {
        return pcsquantity;
    }

    public void setPcsquantity(String pcsquantity)
    {
        this.pcsquantity = pcsquantity;
    }

    public String getCasequantity()
    {
        return casequantity;
    }

    public void setCasequantity(String casequantity)
    {
        this.casequantity = casequantity;
    }

    public String getOrderId()
    {
        return orderId;
    }

    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }

    public String getGroupPosition()
    {
        return groupPosition;
    }

    public void setGroupPosition(String groupPosition)
    {
        this.groupPosition = groupPosition;
    }

    public String getChildPosition()
    {
        return childPosition;
    }

    public void setChildPosition(String childPosition)
    {
        this.childPosition = childPosition;
    }

    public boolean isSelected()
    {
        return isSelected;
    }

    public void setSelected(boolean selected)
    {
        isSelected = selected;
    }

    public String getChildName()
    {

        return childname;

    }

    /**
     * This is the setter for childname under the name it has; getChildName reads the same field.
     */
    public void seChildtName(String childname)
    {

        this.childname = childname;

    }

    public String getProduct_id()
    {
        return product_id;
    }

    public void setProduct_id(String product_id)
    {
        this.product_id = product_id;
    }

    public String getQuantity()
    {
        return quantity;
    }

    public void setQuantity(String quantity)
    {
        this.quantity = quantity;
    }

    public Double getSale_value()
    {
        return sale_value;
    }

    public void setSale_value(Double sale_value)
    {
        this.sale_value = sale_value;
    }

    public int getFf_amount()
    {
        return ff_amount;
    }

    public void setFf_amount(int ff_amount)
    {
        this.ff_amount = ff_amount;
    }

    public Double getTotalValueProductWise()
    {
        return totalValueProductWise;
    }

    public void setTotalValueProductWise(Double totalValueProductWise)
    {
        this.totalValueProductWise = totalValueProductWise;
    }

    public String getRetailerId()
    {
        return retailerId;
    }

    public void setRetailerId(String retailerId)
    {
        this.retailerId = retailerId;
    }

    public String getDate()
    {
        return date;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public String getRetailerName()
    {
        return retailerName;
    }

    public void setRetailerName(String retailerName)
    {
        this.retailerName = retailerName;
    }

    public String getFooterValue()
    {
        return footerValue;
    }

    public void setFooterValue(String footerValue)
    {
        this.footerValue = footerValue;
    }

    public Double getRate()
    {
        return rate;
    }

    public void setRate(Double rate)
    {
        this.rate = rate;
    }

    public Double getCase_rate() {
        return case_rate;
    }

    public void setCase_rate(Double case_rate) {
        this.case_rate = case_rate;
    }

    public Double getPcs_rate() {
        return pcs_rate;
    }

    public void setPcs_rate(Double pcs_rate) {
        this.pcs_rate = pcs_rate;
    }
}
