/*
 * Shows the data extra of its launch intent after a fixed distance-covered label, and closes when
 * OK is pressed.
 */
package pritalor.patanjali.Notification;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import pritalor.patanjali.Common.Util;
import pritalor.patanjali.R;

public class NotificationsAct extends Activity {

	Util u;
	Button oknotification;
	TextView shownotification;
	String getdataId=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; the platform rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_ACTION_BAR);
		setContentView(R.layout.notifications_act);
		shownotification = (TextView) findViewById(R.id.textnotification);
		oknotification = (Button) findViewById(R.id.okbuttonnotification);
		u = new Util(getBaseContext());

		Bundle b = getIntent().getExtras();
		// With no extras, the text view keeps its layout text.
		if (b != null) {
			String data =b.getString("data");
			getdataId =b.getString("dataid");
			System.out.println("Ddata : "+data);
			shownotification.setText("Your Today Total Distance Covered : "+data);
		}
		oknotification.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void onBackPressed() {
		// super runs first and closes the activity, so the toast shows as it closes rather than
		// blocking back.
		super.onBackPressed();
		Toast.makeText(getBaseContext(), "Please Press Ok button",
				Toast.LENGTH_LONG).show();
	}

}
