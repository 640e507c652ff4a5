package pritalor.patanjali.model;

/**
 * Id and name of a beat (location).
 */
public class LocationMod {

    String id;
    String name;

    public LocationMod(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return this.id;
    }
}
