package pritalor.patanjali.CreateRetailer;

import pritalor.patanjali.CallWiseReporting.Retailer_Activity;

/**
 * The retailer list of the "Existing Retailer" path. It is the call-wise retailer list; a tapped
 * retailer opens its RetailerProfile (Retailer_Adapter) instead of the call dialog.
 */
public class Retailer_Activity12 extends Retailer_Activity {
}
