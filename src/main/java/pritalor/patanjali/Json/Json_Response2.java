/*
 * Fetches the body of a URL as one string with Apache HttpClient, and runs that fetch off the main
 * thread through the inner getResponseTask. doInBackground passes its first argument to
 * getResponse, which sets the networkStatus field; onPostExecute then reads that field on the UI
 * thread and shows a toast when it is false.
 */
package pritalor.patanjali.Json;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import pritalor.patanjali.R;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class Json_Response2 extends Activity
{
  ProgressBar waitBar;
  /**
   * Written by getResponse on the background thread and read in onPostExecute after it.
   */
  boolean networkStatus=true;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.response);
    waitBar=(ProgressBar) findViewById(R.id.waitProgressBar);
  }


  /**
   * Returns an empty string on a non-200 status or an error; on success, lines are joined with
   * their line breaks removed.
   */
  public String getResponse(String url)
  {
    networkStatus=true;
    StringBuilder getString = new StringBuilder();
    HttpClient httpClient = new DefaultHttpClient();
    HttpGet getRequest = new HttpGet(url);
    try {
      HttpResponse getResponse = httpClient.execute(getRequest);
      final int statusCode = getResponse.getStatusLine().getStatusCode();
      // Other statuses only log, leaving networkStatus true, so no toast appears.
      if (statusCode==HttpStatus.SC_OK)
      {
        HttpEntity getResponseEntity = getResponse.getEntity();
        InputStream httpStream = getResponseEntity.getContent ();
        BufferedReader reader = new BufferedReader(new InputStreamReader(httpStream));
        String line;
        while((line=reader.readLine())!=null)
          getString.append(line);
        reader.close();
      } else  {
        Log.e("JSON", "Failed to download file");
      }
    }
    catch(ClientProtocolException e) {
      // The flag is set back to true at the start of each call.
      networkStatus=false;
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      // Shutting down the connection manager runs on every path, releasing connections.
      httpClient.getConnectionManager().shutdown();
    }
    return getString.toString();
  }
  public class getResponseTask extends AsyncTask<String, Integer, String>{

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected String doInBackground(String... arg0) {
      // Only the first argument is used; calling execute with no arguments throws
      // ArrayIndexOutOfBoundsException.
      return getResponse(arg0[0]);
    }


    @Override
    protected void onPostExecute(String result) {
      super.onPostExecute(result);

      if(networkStatus==false)
      {
        Toast.makeText(Json_Response2.this.getApplicationContext(),
                " bad internet connection", Toast.LENGTH_LONG)
                .show();
      }
    }
  }
}
