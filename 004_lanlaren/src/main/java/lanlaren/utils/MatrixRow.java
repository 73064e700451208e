/*
 * View of one row of a ValueMatrix that fixes the row index and forwards reads and writes given
 * only a column.
 */
package lanlaren.utils;

public class MatrixRow {

	int row;
	ValueMatrix matrix;
	
	public MatrixRow(ValueMatrix matrix, int i) {
		this.row = i;
		this.matrix= matrix;
	}

	public void set(int j, Object value) {
		matrix.set(row, j, value);
		
	}
	
	public Object get(int j) {
		return matrix.get(row, j);
		
	}
	
}
