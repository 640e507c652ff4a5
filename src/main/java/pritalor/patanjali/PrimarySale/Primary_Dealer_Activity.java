package pritalor.patanjali.PrimarySale;

import pritalor.patanjali.Common.Base_Dealer_Activity;
import pritalor.patanjali.Common.Constants;

/** Dealer picker for primary sale: stores the dealer and order id in the preferences PrimarySale reads. */
public class Primary_Dealer_Activity extends Base_Dealer_Activity {
    @Override
    protected Class<?> dealerPicked(int position, String dealerid, String orderid) {
        Constants.setPrefrence(mContext, "PRIMARYSALE_DEALERID", dealerid);
        Constants.setPrefrence(mContext, "PRIMARYSALE_ORDERID", orderid);
        return PrimarySale.class;
    }
}
