/*
 * Activity that, on creation, reads a parcelable list of DistRetModel items from the "contact"
 * intent extra. It logs each item's retailer id, product id, name, quantities and sale value. It
 * sets no layout, so it only produces log output.
 */
package pritalor.patanjali.reports;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

public class Fulfilledprod5 extends Activity {
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		getValues();

	}

	public void getValues() {

		// The loop dereferences this list, so the starting intent must carry the "contact" extra
		// or onCreate throws NullPointerException.
		ArrayList<DistRetModel> trial = getIntent()
				.getParcelableArrayListExtra("contact");
      
		for (DistRetModel model : trial) {
			Log.e("ArrayList of Child is\n", "Retailer Id "
					+ model.getRetailerId() + "\n" + "Product Id "
					+ model.getProductId() + "\n" + "Product Name "
					+ model.getProductName() + "\n" + "Product Qty "
					+ model.getOrderedQuan() + "\n" + "Product Salesvalue "
					+ model.getFulfilledQuan() + "\n" + "Product Fullfillment "
					+ model.getSaleValue());
		}
	}
}
