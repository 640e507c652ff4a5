/*
 * Callback contract for reporting a group and child position pair.
 */
package pritalor.patanjali.reports;

public interface ExpandablePositionInterface {

	public void mPosition(int mgroupPosition, int mchildPosition);

}
