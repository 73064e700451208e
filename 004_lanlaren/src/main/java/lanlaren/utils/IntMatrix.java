/*
 * Fixed-size grid of ints where every cell is set to a given starting value at construction. After
 * that, cells are read and written by row and column index.
 */
package lanlaren.utils;

public class IntMatrix {

	
	int rows, cols;
	int[][] cells;
	
	public IntMatrix(int rows, int cols, int defaultValue) {
		this.rows = rows;
		this.cols = cols;
		cells = new int[rows][cols];
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < cols; j++) {
				cells[i][j] = defaultValue;
			}
		}
	}
	
	public void set(int i, int j, int value) {
		  cells[i][j] = value;
		   
	   }

	   /*returns the value of the element i,j*/
	   public int get(int i, int j) {
	       return cells[i][j];
	   }
	   
	public int getRows() {
		return rows;
	}

	
	/**
	 * Changes only the recorded count; the cells array keeps its constructed size, so get and set
	 * still follow the original bounds.
	 */
	public void setRows(int rows) {
		this.rows = rows;
	}

	
	public int getCols() {
		return cols;
	}

	
	public void setCols(int cols) {
		this.cols = cols;
	}



	/**
	 * Returns the backing array itself, so writes through it change this matrix.
	 */
	public int[][] getCells() {
		return cells;
	}

}
