/*
 * Shows one notification passed in through intent extras and lets the user dismiss it with the OK
 * button. onCreate puts the text on screen and, when the "image" extra is "Y", starts an
 * asynchronous Picasso load of the "path" URL into a BitmapTarget. The OK handler marks the
 * matching row of the local "notification" table with delete_status 1. When a network is connected
 * it also sends a circulardelete.php request through Json_Response2's background task. The
 * activity then finishes.
 */
package pritalor.patanjali.Notification;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashSet;
import java.util.Set;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Json.Json_Response2;
import pritalor.patanjali.R;

public class Notifications_Activity extends Activity {
/**
 * Picasso keeps only a weak reference to a Target, so each pending BitmapTarget is held here until
 * its load succeeds or fails; otherwise it could be collected before the bitmap arrives.
 */
TextView shownotification;final Set<Target> protectedFromGarbageCollectorTargets = new HashSet<>();
Button oknotification;
/**
 * image holds the raw "image" extra ("Y" means a picture is attached); image_path stays empty
 * unless that flag is set.
 */
String image,image_path="";
ImageView NotificationImage;
/**
 * Used both as the key of the local notification row and as the c_id parameter sent to the server.
 */
String getdataId=null;
DataBaseManipulate db;
Util u;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_ACTION_BAR);
		setContentView(R.layout.notifications_act);
		shownotification=(TextView)findViewById(R.id.textnotification);
		oknotification=(Button)findViewById(R.id.okbuttonnotification);
		NotificationImage=(ImageView)findViewById(R.id.NotificationImage);
		db=new DataBaseManipulate(getBaseContext());
		u= new Util(getBaseContext());
		Bundle extras = getIntent().getExtras();
		 if (extras != null)
		    {
		        try
		        {
		            String data = extras.getString("data");
		            getdataId = extras.getString("dataid");
		             image = extras.getString("image");
		              // A missing "image" extra is treated as a text-only notification.
		              if("Y".equals(image))
		               {
		            	   System.out.println("Ddata : "+data);
		        			 	// The path extra is read only for image notifications, so
		        			 	// text-only notifications never start a Picasso load.
		        			 	image_path = extras.getString("path");
		        			 	shownotification.setText(data);
		        			 	// The text is already shown; the picture fills in later, when
		        			 	// onBitmapLoaded runs on the Picasso callback.
		        			 	retrieveABC(image_path);
		        			 		
		        		}
		              else
	        		{
	        			System.out.println("Ddata : "+data);
	        			shownotification.setText(data);
	        			
	        		}
		            
		        }
		        catch (Exception e)
		        {
		        	// If reading the extras fails partway, getdataId may still be null, and the OK
		        	// button then only closes the screen when online.
		        	Log.e("Notifications_Activity", "Failed to read notification extras", e);
		        } 
		      }
		    oknotification.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Connectivity decides only whether the server is told; the local row is
					// flagged in both cases.
					ConnectivityManager conMgr=(ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
					 NetworkInfo netInfo=conMgr.getActiveNetworkInfo();
					 if(netInfo !=null && netInfo.isConnected())
					 {
						 // Without the id extra, the screen just closes.
						 if(!(getdataId == null))
				         {
							 if("Y".equalsIgnoreCase(image))
				         {
								 // For image notifications, the server request is sent whatever
								 // UpdateData returns.
								 Integer delete_status=1 ;
								 	ContentValues contentValues = new ContentValues();
									contentValues.put("delete_status",delete_status);
									db.UpdateData("notification", contentValues, "id", getdataId);	
					        	  // The request carries the stored "User_id" preference and the
					        	  // notification id, e.g. user 12 and id 40 give
					        	  // "...circulardelete.php?user_id=12&c_id=40".
					        	  String url = Variables.main_url+"circulardelete.php?user_id="+ Constants.getPrefrence(Notifications_Activity.this, "User_id")+"&c_id="+getdataId;
					        	  Json_Response2 json=new Json_Response2();
								// The server call runs in the background; the screen closes at once.
								json.new getResponseTask().execute(url);
								finish();
				         }
							 else
							 {
								
								 ContentValues contentValues = new ContentValues();
									contentValues.put("delete_status",1);
									// For text notifications, the server request is sent only when
									// UpdateData returns a value above 0.
									long val=db.UpdateData("notification", contentValues, "id", getdataId);	
									if (val > 0) 
									{
										 String url = Variables.main_url+"circulardelete.php?user_id="+ Constants.getPrefrence(Notifications_Activity.this, "User_id")+"&c_id="+getdataId;
								        	  Json_Response2 json=new Json_Response2();
								        	  json.new getResponseTask().execute(url);
									}
									Log.w("delete after ok", ""+val);
									finish(); 
							 }
				         }
						 else
						 {
							 finish();
						 }
					 }
					 else
					 {
						 // When offline, the row is flagged locally and no request is sent, so the
						 // server never hears of this dismissal from this screen.
						 ContentValues contentValues = new ContentValues();
							contentValues.put("delete_status",1);
							db.UpdateData("notification", contentValues, "id", getdataId);	
							finish();
					 }
					
				}
			});
	}
	
 /**
  * Registers the target in the holding set before the load, so it stays referenced for the whole
  * request.
  */
 public void retrieveABC(String path)
	{
		 Target target = new BitmapTarget();
		      protectedFromGarbageCollectorTargets.add(target);
		      Picasso.with(this)
	          .load(path)
	          .into(target);
		 
	}
 
 /**
  * An inner class, so it can reach NotificationImage and the holding set of the activity that
  * started the load.
  */
 class BitmapTarget implements Target {

     public  BitmapTarget() { }

     @Override
     public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
       Log.e("General_notification", "onBitmapLoaded");

       NotificationImage.setImageBitmap(bitmap);

       // Releasing the target here lets it be collected once the image is on screen.
       protectedFromGarbageCollectorTargets.remove(this);
     }

     @Override
     public void onBitmapFailed(Drawable errorDrawable) {
       Log.e("General_notification", "onBitmapFailed");

       protectedFromGarbageCollectorTargets.remove(this);
     }

     @Override
     public void onPrepareLoad(Drawable placeHolderDrawable) {
       // No placeholder is set, so the ImageView stays as it was until a bitmap arrives.
       Log.e("General_notification", "onPrepareLoad");
     }
   }
 @Override
	public void onBackPressed() {
		super.onBackPressed();
		// super closes the activity first, so this toast appears after the screen is gone.
		Toast.makeText(getBaseContext(), "Please Press Ok button", Toast.LENGTH_LONG).show();
		
	}
	
	
	
	}
