/*
 * Declares an empty public class with no fields or methods.
 */
package pritalor.patanjali.newRetailerReport;

public class newRetailerRetailerwiseadaper {
}
