package pritalor.patanjali.reports;

import android.view.View;

/**
 * Callback that builds the view for an {@link NLevelItem}, since the adapter
 * does not know how to display it.
 */
public interface NLevelView {
    /**
     * Returns the view the adapter displays for the given item.
     */
    View getView(NLevelItem item);
}
