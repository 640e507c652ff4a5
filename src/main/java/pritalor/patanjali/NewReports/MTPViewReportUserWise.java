/*
 * Declares an empty class: it has no fields, methods or behavior.
 */
package pritalor.patanjali.NewReports;

public class MTPViewReportUserWise {

}
