package lanlaren.utils;

import java.util.HashMap;
import java.util.Set;

import org.apache.log4j.Logger;

public class ValueMatrix<T> {
	static Logger logger = Logger.getLogger(ValueMatrix.class.getName() + "<T>");

   public int getRows() {
	return rows;
}



public int getCols() {
	return cols;
}



public T getDefaultValue() {
	return defaultValue;
}

int rows, cols;

   T defaultValue;
   boolean dense;
   HashMap cells = new HashMap();
   short[][] array;
   
   


public ValueMatrix(int rows, int cols, T defaultValue) {
	this.rows = rows;
	this.cols = cols;
	this.defaultValue = defaultValue;
}




/*A specialised Constructor which, when dense, stores the values in a short array*/
public ValueMatrix(int rows, int cols, T defaultValue, boolean dense) {
	this.rows = rows;
	this.cols = cols;
	this.dense = dense;
	this.defaultValue = defaultValue;
	if (dense) {
		array = new short[rows][cols];
		if ((Short)defaultValue != 0) { //dense value is set to zero when initialized
			for (int i = 0; i < array.length; i++) {
				for (int j = 0; j < array[i].length; j++) {
					array[i][j] = (Short)defaultValue;
				}
			}
		}
	}
	
}

/*Set the element i,j to a certain value in overwrite mode*/
   public void set(int i, int j, T value) {
	   if (dense) {
		   array[i][j] = (Short)value;
	   }else {
		   if ( value.equals(defaultValue))
			   cells.remove(new Integer(new PackedPoint(i,j).pack()));
		   else
			   cells.put(new Integer(new PackedPoint(i,j).pack()), value);
	   }
   }

   /*returns the value of the element i,j*/
   public T get(int i, int j) {
	   if (dense) {
		   return (T) Short.valueOf(array[i][j]);
	   }
	   T result = (T) cells.get(new Integer(new PackedPoint(i,j).pack()));
	   if (result==null) {
		   return defaultValue;
	   }
	   return result;
   }
   
   //remove all the elements in the hashmap:: gets the freshly used dense matrix available for garbage collection
   public void clear() {
	   if (dense){
		   this.array = null;
	   }
	   else
		   cells.clear();
   }
   
   
   public ValueMatrix<T> copy() {
	   ValueMatrix<T> valueMatrix = new ValueMatrix<T>(rows,cols,defaultValue);
	   valueMatrix.dense = dense;
	   if (dense) {
		   valueMatrix.array = MatrixUtils.copy(array);
	   }
	   else{
		   valueMatrix.cells =  (HashMap) cells.clone();
	   }
	   
	return valueMatrix;
	}
   
   public MatrixRow row(int i) {
	   return new MatrixRow(this, i);
   }

   
   /*Calls the visitor for each entry stored in the sparse map*/
	public void forEachEntry(EntryVisitor visitor) {
		for (Integer key : (Set<Integer>) cells.keySet()) {
			Object val = cells.get(key);
			PackedPoint pp = new PackedPoint(key.intValue());
			visitor.accept(pp.getX(), pp.getY(), val);
		}
		
	}



	@Override
	public Object clone() {
		return this.copy();
	}
	 
}
