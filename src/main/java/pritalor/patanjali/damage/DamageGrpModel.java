/*
 * Pairs a damage group id with its display name. Both are plain strings set in the constructor and
 * changeable through setters.
 */
package pritalor.patanjali.damage;

public class DamageGrpModel {
    String damgeGrpId;
    String damageGrpName;

    public DamageGrpModel(String damgeGrpId, String damageGrpName) {
        this.damgeGrpId=damgeGrpId;
        this.damageGrpName=damageGrpName;
    }

    public String getDamgeGrpId() {
        return damgeGrpId;
    }

    public void setDamgeGrpId(String damgeGrpId) {
        this.damgeGrpId = damgeGrpId;
    }

    public String getDamageGrpName() {
        return damageGrpName;
    }

    public void setDamageGrpName(String damageGrpName) {
        this.damageGrpName = damageGrpName;
    }
}
