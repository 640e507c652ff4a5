package pritalor.patanjali.Json;

/**
 * Declared as a field type by DailySalesReportMTP; it has no members.
 */
public class Json_Response1 {
}
