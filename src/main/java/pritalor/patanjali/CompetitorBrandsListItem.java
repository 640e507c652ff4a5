package pritalor.patanjali;

/**
 * One competitor company in the NewCompetitorBrands list (a row of the "competitor" master).
 */
public class CompetitorBrandsListItem {
    private String companyId;
    private String companyName;

    public CompetitorBrandsListItem(String companyId, String companyName) {
        this.companyId = companyId;
        this.companyName = companyName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }
}
