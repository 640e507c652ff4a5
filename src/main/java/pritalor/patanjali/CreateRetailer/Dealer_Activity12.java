package pritalor.patanjali.CreateRetailer;

import pritalor.patanjali.CallWiseReporting.Dealer_Activity;

/**
 * The dealer list of the "Existing Retailer" path (retailer profiles). It is the call-wise dealer
 * list; Dealer_adapter notes that the dealer was picked here, so the beat list then opens
 * Retailer_Activity12.
 */
public class Dealer_Activity12 extends Dealer_Activity {
}
