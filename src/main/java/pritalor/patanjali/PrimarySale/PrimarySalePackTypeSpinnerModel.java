package pritalor.patanjali.PrimarySale;

/**
 * Element type of ProductEdit_Activity2's pack-type list field, which the screen declares but
 * never fills.
 */
public class PrimarySalePackTypeSpinnerModel {
}
