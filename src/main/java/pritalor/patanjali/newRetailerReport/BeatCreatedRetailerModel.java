package pritalor.patanjali.newRetailerReport;

/**
 * A beat that has new retailers waiting for approval: its name and id.
 */
public class BeatCreatedRetailerModel {

    private String name;
    private String id;

    public BeatCreatedRetailerModel(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
