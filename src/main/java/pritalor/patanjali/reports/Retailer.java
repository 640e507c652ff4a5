package pritalor.patanjali.reports;

/**
 * A retailer as RetailerAdapter lists it: the name it shows and filters on.
 */
public class Retailer {
    public String name;
}
