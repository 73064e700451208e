/*
 * Records a matrix position with four boolean flags (deleted, inserted, moved, changed) and a
 * flagCount of how many of them are set.
 */
package lanlaren.map;

class MarkedCell {
	int row, column;
	int flagCount;
	boolean deletedFlag;
	boolean insertedFlag, movedFlag, changedFlag;

	MarkedCell(int row, int column) {
		this.row = row;
		this.column = column;
	}

	public int getRow() {
		return this.row;
	}

	public void setRow(int row) {
		this.row = row;
	}

	public int getColumn() {
		return this.column;
	}

	public void setColumn(int column) {
		this.column = column;
	}

	public boolean isDeleted() {
		return this.deletedFlag;
	}

	/**
	 * flagCount changes only when the value flips, so setting a flag to its current value leaves
	 * it as it is; the other three setters follow the same rule, and the count stays right only
	 * while the flags are written through them.
	 */
	public void setDeleted(boolean flag) {
		if (flag != this.deletedFlag) {
			if (flag)
				this.flagCount++;
			else
				this.flagCount--;
		}
		this.deletedFlag = flag;
	}

	public boolean isInserted() {
		return this.insertedFlag;
	}

	public void setInserted(boolean flag) {
		if (flag != this.insertedFlag) {
			if (flag)
				this.flagCount++;
			else
				this.flagCount--;
		}
		this.insertedFlag = flag;
	}

	public boolean isMoved() {
		return this.movedFlag;
	}

	public void setMoved(boolean flag) {
		if (flag != this.movedFlag) {
			if (flag)
				this.flagCount++;
			else
				this.flagCount--;
		}
		this.movedFlag = flag;
	}

	public boolean isChanged() {
		return this.changedFlag;
	}

	public void setChanged(boolean flag) {
		if (flag != this.changedFlag) {
			if (flag)
				this.flagCount++;
			else
				this.flagCount--;
		}
		this.changedFlag = flag;
	}

	public int getFlagCount() {
		return this.flagCount;
	}
}
