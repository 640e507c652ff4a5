/*
 * Lets the user pick a retailer's location by panning a map. Whenever the camera stops, the map
 * centre is kept in lat11/long11 and reverse-geocoded into a cleaned address shown in resutText.
 * The save button writes those coordinates and the shown address into the retailer_data_insert row
 * whose c_code matches a retailer id read from preferences, then opens RetailerProfile. The
 * camera-idle listener is built in onCreate but attached only in onMapReady, after mMap is
 * assigned and a location permission is confirmed.
 */
package pritalor.patanjali.MapsRetailer;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;

import pritalor.patanjali.CallWiseReporting.RetailerProfile;
import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

public class RetailersOnMap extends FragmentActivity implements OnMapReadyCallback {

    /**
     * Null until onMapReady; the idle listener dereferences it, which works only because the
     * listener is attached after this is assigned.
     */
    private GoogleMap mMap;
    private TextView resutText;
    Button savelocation;
    String ret_id_extra="";
    /**
     * Map-centre coordinates, null until the first camera-idle event; the save button writes
     * whatever they hold at that moment.
     */
    Double lat11, long11;
    String retailer_id="";
    SupportMapFragment mapFragment;
    DataBaseManipulate db;
    private GoogleMap.OnCameraIdleListener onCameraIdleListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
db=new DataBaseManipulate(RetailersOnMap.this);

// The retailer row to update is keyed by this stored preference, not by the launching intent.
retailer_id= Constants.getPrefrence(RetailersOnMap.this,"RETAILERID12");

        // The status bar is made translucent from API 22 upward and the flag is cleared below
        // that; this runs before setContentView, so the window flags are set before the content
        // view is inflated.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            setStatusBarTranslucent(false);
        } else {
            setStatusBarTranslucent(true);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailers_on_map);
        ret_id_extra = getIntent().getStringExtra("ret_id34");
        resutText=(TextView) findViewById(R.id.dragg_result);
        savelocation=(Button)findViewById(R.id.savelocation);
        savelocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Coordinates are stored as text via String.valueOf, and the address as whatever
               // the label shows at the moment of the click.
               ContentValues values=new ContentValues();
                values.put("lat",String.valueOf(lat11));
                values.put("long",String.valueOf(long11));
                values.put("long",String.valueOf(long11));
                values.put("addressOnBasisOfLatAndLong",resutText.getText().toString());
                // CreateRetailer reads the picked address from this preference when it resumes.
                Constants.setPrefrence(RetailersOnMap.this,"retailer_location",resutText.getText().toString());
// Only a positive result from UpdateData opens RetailerProfile; otherwise the screen stays with no
// message, though the preference above has already been written.
long x=db.UpdateData("retailer_data_insert",values,"c_code",retailer_id);
                if(x>0)
                {
                    Intent intent=new Intent(RetailersOnMap.this,RetailerProfile.class);
                    startActivity(intent);
                }
            }
        });

        // Get the SupportMapFragment and request notification
        // when the map is ready to be used.

         mapFragment = (SupportMapFragment) getSupportFragmentManager()
                 .findFragmentById(R.id.map);
        // onMapReady arrives asynchronously, after configureCameraIdle below has built the
        // listener, so the listener exists by the time onMapReady attaches it.
        mapFragment.getMapAsync(this);
        configureCameraIdle();
    }

    private void configureCameraIdle() {
        onCameraIdleListener = new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {


                // Get the center of the Map.
                LatLng latLng = mMap.getCameraPosition().target;


                // Stored before geocoding, so the coordinates follow the map even when no address
                // is found and the label keeps older text.
                lat11 = latLng.latitude;
                long11 = latLng.longitude;


                // Use Geocoder to get the address
                // for current latlng.
                android.location.Geocoder geocoder = new android.location.Geocoder(RetailersOnMap.this);
                try {
                    // Asks for at most one result; on IOException, or an address without a line or
                    // a country name (a centre over the sea), the previous address text stays on
                    // screen.
                    List<android.location.Address> addressList = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                    if (addressList != null && addressList.size() > 0 && addressList.get(0).getAddressLine(0) != null
                            && addressList.get(0).getCountryName() != null) {
                        String addressLine = addressList.get(0).getAddressLine(0);

                        String country = addressList.get(0).getCountryName();

                        // Quotes become spaces first, then every character other than ASCII
                        // letters, digits, space and comma is dropped; for example 12/B "Sector" 5
                        // becomes 12B  Sector  5.
                        String addressLineNoQuotes = addressLine.replaceAll("\"", " ");
                        String countryNoQuotes = country.replaceAll("\"", " ");
                        String addressLineClean = addressLineNoQuotes.replaceAll("[^a-zA-Z0-9 ,]", "");
                        String countryClean = countryNoQuotes.replaceAll("[^a-zA-Z0-9 ,]", "");

                        // An address written only in non-Latin script cleans down to an empty
                        // string and is skipped here, leaving the previous text.
                        if (!addressLineClean.isEmpty() && !countryClean.isEmpty()) {
                            resutText.setText(addressLineClean + "  " + countryClean);
                        }
                    }
                } catch (IOException e) {
                    // cant get address
                    e.printStackTrace();
                }

            }
        };
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // Without either location permission the method returns before the idle listener is
        // attached, so panning never updates the coordinates or the address.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mMap.setMyLocationEnabled(true);
        LocationManager service = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only enabled providers are considered; with location switched off there is none, and
        // with no provider or no last fix the camera keeps its default position.
        String provider = service.getBestProvider(new Criteria(), true);
        Location location = provider == null ? null : service.getLastKnownLocation(provider);
        if (location != null)
        {
            double latitude = location.getLatitude();
            double lngitude = location.getLongitude();
            LatLng l1= new LatLng(latitude,lngitude);
            LatLng l12=new LatLng(latitude,lngitude);

            // Zoom 19 is a close street-level view; when the animation ends the camera goes idle
            // and the listener attached below geocodes the device position.
            CameraUpdate cameraposition = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude,lngitude), 19);
            mMap.animateCamera(cameraposition);

        }

        mMap.setOnCameraIdleListener(onCameraIdleListener);


    }
@TargetApi(Build.VERSION_CODES.KITKAT)
protected void setStatusBarTranslucent(boolean makeTranslucent) {
        if (makeTranslucent) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
}
}
