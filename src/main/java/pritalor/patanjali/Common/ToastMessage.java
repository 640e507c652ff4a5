package pritalor.patanjali.Common;

import android.content.Context;
import android.widget.Toast;

/**
 * One shared helper for short toasts.
 */
public class ToastMessage {

    private static ToastMessage instance;

    private Context context;

    private ToastMessage() {
    }

    public static synchronized ToastMessage getInstance(Context context) {
        if (instance == null) {
            instance = new ToastMessage();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void showSmallMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
