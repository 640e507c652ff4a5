package pritalor.patanjali.reports;

import android.view.View;

/**
 * Public interface for a per-list item.
 * This allows the use of {@link android.widget.ListAdapter} objects.
 * 
 */
public interface NLevelListItem {

    /**
     * Whether this item is currently expanded.
     * This is important to know if we need an expand/contract icon.
     * @return TRUE if state is expanded FALSE otherwise.
     */
    boolean isExpanded();

    /**
     * Toggle its expansion state.
     */
    void toggle();

    /**
     * Return the view associated with this item.
     */
    View getView();

    /**
     * Our parent object.
     */
    NLevelListItem getParent();
}
