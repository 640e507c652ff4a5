/*
 * Holds a date, id and name as package-private strings.
 */
package pritalor.patanjali.DamageReplace;

public class DamageDealerModel {
String date;
String id;
String name;
}
