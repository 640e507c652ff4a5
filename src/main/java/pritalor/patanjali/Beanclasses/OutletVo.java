/*
 * Wraps a single outlet name, set in the constructor and changeable through the setter.
 */
package pritalor.patanjali.Beanclasses;

public class OutletVo {
    String Outlet_Name;
    public OutletVo(String outlet_Name) {
        Outlet_Name = outlet_Name;
    }

    public String getOutlet_Name() {
        return Outlet_Name;
    }

    public void setOutlet_Name(String outlet_Name) {
        Outlet_Name = outlet_Name;
    }
}
