/*
 * Pairs a boxed id with a field-experience text.
 */
package pritalor.patanjali.Beanclasses;

public class FieldExperienceHelper {
    /**
     * Boxed `Integer`, so it may be null; unboxing it to int then throws.
     */
    Integer id;
    String fieldexperience;

    public FieldExperienceHelper(Integer id, String fieldexperience) {
        this.id = id;
        this.fieldexperience = fieldexperience;
    }


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFieldexperience() {
        return fieldexperience;
    }

    public void setFieldexperience(String fieldexperience) {
        this.fieldexperience = fieldexperience;
    }
}
