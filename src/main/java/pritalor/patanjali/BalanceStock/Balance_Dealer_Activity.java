package pritalor.patanjali.BalanceStock;

import pritalor.patanjali.Common.Base_Dealer_Activity;
import pritalor.patanjali.Common.Constants;

/** Dealer picker for the distributor balance stock: stores the dealer in the preferences BalanceStockActivity reads. */
public class Balance_Dealer_Activity extends Base_Dealer_Activity {
    @Override
    protected String extraColumn() {
        return "ss_id";
    }

    @Override
    protected Class<?> dealerPicked(int position, String dealerid, String orderid) {
        Constants.setPrefrence(mContext, "BALANCE_DEALERID", dealerid);
        Constants.setPrefrence(mContext, "BALANCE_DEALERNAME", Dealer_namearray.get(position));
        Constants.setPrefrence(mContext, "BALANCE_ORDERID", orderid);
        Constants.setPrefrence(mContext, "BALANCE_SS_ID", Dealer_extra.get(position));
        return BalanceStockActivity.class;
    }
}
