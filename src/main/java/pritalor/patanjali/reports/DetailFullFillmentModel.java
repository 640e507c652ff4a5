package pritalor.patanjali.reports;

import java.util.ArrayList;

/**
 * Group (retailer) model of the fulfillment lists: one retailer's order, whose products are the
 * DetailFullFillmentChildModel rows kept beside it. selected is the retailer's check box.
 */
public class DetailFullFillmentModel
{
    String id;
    String name;
    String dealer_id;
    String beat_id;
    String date;
    String orderid;
    boolean selected;
    ArrayList<DetailFullFillmentChildModel> items = new ArrayList<DetailFullFillmentChildModel>();

    public DetailFullFillmentModel()
    {
    }

    public DetailFullFillmentModel(String id, String name)
    {
        this.id = id;
        this.name = name;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getDealer_id()
    {
        return dealer_id;
    }

    public void setDealer_id(String dealer_id)
    {
        this.dealer_id = dealer_id;
    }

    public String getBeat_id()
    {
        return beat_id;
    }

    public void setBeat_id(String beat_id)
    {
        this.beat_id = beat_id;
    }

    public String getDate()
    {
        return date;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public String getOrderid()
    {
        return orderid;
    }

    public void setOrderid(String orderid)
    {
        this.orderid = orderid;
    }

    public boolean getSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public ArrayList<DetailFullFillmentChildModel> getItems()
    {
        return items;
    }
}
