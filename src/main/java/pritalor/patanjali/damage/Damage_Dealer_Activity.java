package pritalor.patanjali.damage;

import pritalor.patanjali.Common.Base_Dealer_Activity;
import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Home;

/** Dealer picker for damage and expiry: stores the dealer and its product division in the preferences Damage reads. */
public class Damage_Dealer_Activity extends Base_Dealer_Activity {
    @Override
    protected String extraColumn() {
        return "product_division";
    }

    @Override
    protected Class<?> dealerPicked(int position, String dealerid, String orderid) {
        Constants.setPrefrence(mContext, "damage_dealerid", dealerid);
        Constants.setPrefrence(mContext, "damage_orderid", orderid);
        Constants.setPrefrence(mContext, "damage_productdivision", Dealer_extra.get(position));
        return Damage.class;
    }

    @Override
    protected Class<?> backScreen() {
        return Home.class;
    }
}
