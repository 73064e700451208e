package lanlaren.map;

/**
 * The EditCost class specifies the left-over count,
 * vertical-transfer and horizontal-transfer
 * 
 */
public class EditCost {
	/**
	 * The leftCount is the count of left-over element of the current table.
	 */
	public int leftCount;
	public int verticalCount;
	public int horizontalCount;
	public boolean flagged;

	public EditCost add(EditCost that) {
		this.leftCount += that.leftCount;
		this.verticalCount += that.verticalCount;
		this.horizontalCount += that.horizontalCount;
		return this;
	}

	/**
	 * 
	 * @param that
	 * @return true if that is not null and all counts are equal
	 */
	public boolean isSameAs(EditCost that) {

		if ((that==null) || (this.leftCount != that.leftCount)) {
			return false;
		} else if (this.verticalCount != that.verticalCount) {
			return false;
		} else if (this.horizontalCount != that.horizontalCount) {
			return false;
		} else {
			return true;
		}
	}
	int total(){
		return this.leftCount + this.verticalCount + this.horizontalCount;		
	}

	public boolean isLessThan(EditCost that) {

		if ((this.leftCount + this.verticalCount + this.horizontalCount) < (that.leftCount
				+ that.verticalCount + that.horizontalCount)) {
			return true;
		} else {
			return false;
		}

	}

	public EditCost withLeft(int it) {
		this.leftCount = it;
		return this;
	}

	@Override
	public String toString() {
		return "(l:" + leftCount + ",v:" + verticalCount + ",h:"
				+ horizontalCount + ")";
	}
}
