package pritalor.patanjali.Beanclasses;

public class RoleHelper {

    Integer id;
    String role;

    public RoleHelper(Integer id, String role) {
        this.id = id;
        this.role = role;
    }

    public Integer getId() {
        return this.id;
    }

    public String getRole() {
        return this.role;
    }
}
