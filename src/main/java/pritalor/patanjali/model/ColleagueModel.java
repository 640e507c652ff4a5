package pritalor.patanjali.model;

/**
 * Element type of DailyReporting's colleague list; no member is used.
 */
public class ColleagueModel {
}
