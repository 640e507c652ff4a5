/*
 * Started service with no behaviour of its own; onBind returns null, so binding is refused.
 */
package pritalor.patanjali.Services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MyService extends Service {

    // Constructor
    public MyService() {

    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }
}
