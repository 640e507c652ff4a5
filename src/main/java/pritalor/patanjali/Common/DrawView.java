package pritalor.patanjali.Common;

import android.content.Context;
import android.view.View;

/**
 * A plain view used as a divider line; its look comes from its background.
 */
public class DrawView extends View {

    public DrawView(Context context) {
        super(context);
    }
}
