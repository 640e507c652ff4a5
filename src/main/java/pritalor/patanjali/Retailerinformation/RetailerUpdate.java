/*
 * Declares an empty public class with no fields or methods.
 */
package pritalor.patanjali.Retailerinformation;

public class RetailerUpdate {

}
