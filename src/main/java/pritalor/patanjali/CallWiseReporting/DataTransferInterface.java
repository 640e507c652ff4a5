/*
 * Declares a single callback that hands one string to an implementer.
 */
package pritalor.patanjali.CallWiseReporting;

public interface DataTransferInterface {
	
	void setvalues(String str);

}
