package pritalor.patanjali.reports;

import android.view.View;

/**
 * One entry of an n-level list: it knows its parent entry and whether it is expanded, and leaves
 * building its row to the given NLevelView.
 */
public class NLevelItem implements NLevelListItem {

    private NLevelItem parent;
    private NLevelView nLevelView;
    private boolean isExpanded = false;

    public NLevelItem(NLevelItem parent, NLevelView nLevelView) {
        this.parent = parent;
        this.nLevelView = nLevelView;
    }

    @Override
    public boolean isExpanded() {
        return isExpanded;
    }

    @Override
    public NLevelListItem getParent() {
        return parent;
    }

    @Override
    public View getView() {
        return nLevelView.getView(this);
    }

    @Override
    public void toggle() {
        isExpanded = !isExpanded;
    }
}
