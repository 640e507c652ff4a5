/*
 * Carries one damage report line as six string fields (product id, name, quantity, value, MRP and
 * retailer id) with plain getters and setters and no checks.
 */
package pritalor.patanjali.damage;

public class DamageReportModel {

    /**
     * The fields are package-private, so classes in this package can read them directly. Each
     * starts as null until set, and the numbers stay as text.
     */
    String damage_pid;
    String damage_pname;
    String damage_pqty;
    String damage_pvalue;
    String damage_pmrp;
    String damage_retailerid;

    public String getDamage_pid() {
        return damage_pid;
    }

    public void setDamage_pid(String damage_pid) {
        this.damage_pid = damage_pid;
    }

    public String getDamage_pname() {
        return damage_pname;
    }

    public void setDamage_pname(String damage_pname) {
        this.damage_pname = damage_pname;
    }

    public String getDamage_pqty() {
        return damage_pqty;
    }

    public void setDamage_pqty(String damage_pqty) {
        this.damage_pqty = damage_pqty;
    }

    public String getDamage_pvalue() {
        return damage_pvalue;
    }

    public void setDamage_pvalue(String damage_pvalue) {
        this.damage_pvalue = damage_pvalue;
    }

    public String getDamage_pmrp() {
        return damage_pmrp;
    }

    public void setDamage_pmrp(String damage_pmrp) {
        this.damage_pmrp = damage_pmrp;
    }

    public String getDamage_retailerid() {
        return damage_retailerid;
    }

    public void setDamage_retailerid(String damage_retailerid) {
        this.damage_retailerid = damage_retailerid;
    }
}
