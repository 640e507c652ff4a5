/*
 * Shows one product's image after asking the server whether an image exists. onCreate reads the
 * product code and name from the launching intent. When online, it shows a progress dialog while
 * CheckImage fetches the server's answer on a background thread. An answer of "N" means there is
 * no image, and any other text is used as the image URL for Picasso. Each result path dismisses
 * the dialog and shows the error text on failure.
 */
package pritalor.patanjali.CallWiseReporting;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import pritalor.patanjali.Common.SimpleHTTPConnection;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.R;

public class Product_Preview_Image extends Activity {
    Context mContext;
    String p_code,p_name;
    ConnectionDetector cd;
    private ProgressDialog dialog;
    String image,re;
    ImageView pro_image;
    TextView textError;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_preview_image);
        mContext=this;
        cd=new ConnectionDetector(mContext);
        dialog=new ProgressDialog(mContext);

        textError=(TextView)findViewById(R.id.text_image);

        p_code=getIntent().getStringExtra("p_code");
        p_name=getIntent().getStringExtra("p_name");

        // This local dialog is the one shown and dismissed. It cannot be cancelled, so the screen
        // stays blocked until one of the result paths dismisses it.
        final ProgressDialog pd=new ProgressDialog(mContext);

        TextView productname=(TextView)findViewById(R.id.header_text);
        productname.setText(p_name);

        pro_image=(ImageView)findViewById(R.id.preview_img);

		if(cd.isConnectingToInternet()) {

            //--check Image is available or not try to download
            //--Here if result is "N" not set Image for further operation [Validation using "N" if Image is not available]

            pd.setMessage("Loading Image...");
            pd.setCancelable(false);
            pd.show();

            try {
                // For product code "101" this requests main_url followed by
                // "product_image.php?product_id=101".
                final String url = Variables.main_url+""+"product_image.php?product_id="+p_code;
                // The response text is handled on the main thread once the background request returns.
                new CheckImage() {
                    @Override
                    protected void onPostExecute(String result) {
                        // A null response makes equals throw, and the catch below then dismisses
                        // the dialog and shows the error text.
                        image = result;
                        try {

                if (!image.equals("N")) {
                    Picasso.with(mContext).load(image)
                            .error(android.R.color.transparent)
                            .into(pro_image, new Callback() {
                                @Override
                                public void onSuccess() {
                                    pd.dismiss();
                                }

                                @Override
                                public void onError() {
                                    pd.dismiss();
                                    textError.setVisibility(View.VISIBLE);

                                }
                            });
                } else {
                    pd.dismiss();
                    textError.setVisibility(View.VISIBLE);
                }
                        } catch(Exception e) {
                            e.printStackTrace();
                            pd.dismiss();
                            textError.setVisibility(View.VISIBLE);
                        }
                    }
                }.execute(url);
            }catch(Exception e)
            {
                e.printStackTrace();
                pd.dismiss();
                textError.setVisibility(View.VISIBLE);
            }

		}
		else
		{
            // Offline, no request is made and the error text says why.
            textError.setText("Connect to the Internet !!");
			textError.setVisibility(View.VISIBLE);
		}
    }

	/**
	 * Performs the GET off the main thread and returns the raw response text, also kept in re. Its
	 * own onPostExecute does nothing; the caller overrides it.
	 */
	private class CheckImage extends AsyncTask<String, Void, String>
	{

		@Override
		protected String doInBackground(String... arg0) {
			String url = arg0[0];
		     re=SimpleHTTPConnection.sendByGET(url);
		
			return re;
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		@Override
		protected void onPostExecute(String result) {
		}
		
	}

    @Override
    public void onBackPressed() {
            super.onBackPressed();

        }


}
