package pritalor.patanjali.isrsale;

import pritalor.patanjali.Common.Base_Dealer_Activity;
import pritalor.patanjali.Common.Constants;

/** Dealer picker for the distributor's (ISR) sale: stores the dealer and order id in the preferences ISRsale reads. */
public class Isr_Dealer_Activity extends Base_Dealer_Activity {
    @Override
    protected Class<?> dealerPicked(int position, String dealerid, String orderid) {
        Constants.setPrefrence(mContext, "ISR_DEALERID", dealerid);
        Constants.setPrefrence(mContext, "ISR_ORDERID", orderid);
        return ISRsale.class;
    }
}
