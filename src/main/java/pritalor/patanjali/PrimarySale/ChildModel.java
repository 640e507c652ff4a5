package pritalor.patanjali.PrimarySale;

/**
 * One product row of a category, with every value held as a String. The quantity fields are set
 * only by the second constructor or the setters.
 */
public class ChildModel {

	//Define child data type
	String childId;
	String childName;
	String childPieceValue;
	String childCaseVAlue;
	String childCategoryId;
	/**
	 * These stay null when the first constructor is used. Callers must check for null before
	 * parsing them as numbers.
	 */
	String childPieceQty;
	String childCaseQty;
	String totalQty;
	
	//constructor
	public ChildModel(String childId, String childName,String childPieceValue,String childCaseVAlue,String childCategoryId)
	{
		this.childId = childId;
		this.childName = childName;
		this.childPieceValue = childPieceValue;
		this.childCaseVAlue=childCaseVAlue;
		this.childCategoryId=childCategoryId;
	}
	
	//constructor2
	public ChildModel(String childId, String childName,String childPieceQty,String childCaseQty,String childPieceValue,String childCaseVAlue,String childCategoryId,String totalQty)
	{
		this.childId = childId;
		this.childName = childName;
		this.childPieceQty = childPieceQty;
		this.childCaseQty = childCaseQty;
		this.childPieceValue = childPieceValue;
		this.childCaseVAlue=childCaseVAlue;
		this.childCategoryId=childCategoryId;
		this.totalQty=totalQty;		
	}

	/**
	 * @return the childId
	 */
	public String getChildId() {
		return childId;
	}

	/**
	 * @param childId the childId to set
	 */
	public void setChildId(String childId) {
		this.childId = childId;
	}

	/**
	 * @return the childName
	 */
	public String getChildName() {
		return childName;
	}

	/**
	 * @param childName the childName to set
	 */
	public void setChildName(String childName) {
		this.childName = childName;
	}

	/**
	 * @return the childPieceValue
	 */
	public String getChildPieceValue() {
		return childPieceValue;
	}

	/**
	 * @param childPieceValue the childPieceValue to set
	 */
	public void setChildPieceValue(String childPieceValue) {
		this.childPieceValue = childPieceValue;
	}

	/**
	 * @return the childCaseVAlue
	 */
	public String getChildCaseVAlue() {
		return childCaseVAlue;
	}

	/**
	 * @param childCaseVAlue the childCaseVAlue to set
	 */
	public void setChildCaseVAlue(String childCaseVAlue) {
		this.childCaseVAlue = childCaseVAlue;
	}

	/**
	 * @return the childCategoryId
	 */
	public String getChildCategoryId() {
		return childCategoryId;
	}

	/**
	 * @param childCategoryId the childCategoryId to set
	 */
	public void setChildCategoryId(String childCategoryId) {
		this.childCategoryId = childCategoryId;
	}

	/**
	 * @return the childPieceQty
	 */
	public String getChildPieceQty() {
		return childPieceQty;
	}

	/**
	 * @param childPieceQty the childPieceQty to set
	 */
	public void setChildPieceQty(String childPieceQty) {
		this.childPieceQty = childPieceQty;
	}

	/**
	 * @return the childCaseQty
	 */
	public String getChildCaseQty() {
		return childCaseQty;
	}

	/**
	 * @param childCaseQty the childCaseQty to set
	 */
	public void setChildCaseQty(String childCaseQty) {
		this.childCaseQty = childCaseQty;
	}

	/**
	 * @return the totalQty
	 */
	public String getTotalQty() {
		return totalQty;
	}

	/**
	 * @param totalQty the totalQty to set
	 */
	public void setTotalQty(String totalQty) {
		this.totalQty = totalQty;
	}
	
	
	
}
