package lanlaren.comparison.dist;

import java.util.ArrayList;
import java.util.Iterator;

import lanlaren.utils.MatrixUtils;
import lanlaren.utils.ValueMatrix;

/**
 * Editing-tree stored as a matrix. A 1 at (row, column) links the node of the column
 * to its successor, the node of the row.
 */
public class EditingTree {
	/**
	 * The matrix-data structure.
	 */
	public ValueMatrix matrix;
	
	/**
	 * Root of each node.
	 */
	public int [] roots;
	
	/**
	 * Same size as roots, but with the roots replaced by the fixed indices
	 */
	public int [] mapped;
	
	/**
	 * Cached successor of each node, 0 if not computed yet
	 */
	public int [] successorCache;
	/**
	 * Helper array to map initial indices to new indices
	 * 
	 * indexMap[x] = -1 indicates that x is a deleted index
	 */
	int [] indexMap;
	
	/**
	 * The last index belonging to each root
	 */
	public int [] fixedIndices;
	
	public int[] extraIndices;
	/**
	 * For testing..
	 */
	public static void main(String[] args) {
		int [][] unittest = {{0,0,0,0,0,0,0,0,0,0,0,0,0,},
							 {0,0,0,0,0,0,0,0,0,0,0,0,0,},
							 {0,0,0,0,0,0,0,0,0,0,0,0,0,},
							 {0,1,1,0,0,0,0,0,0,0,0,0,0,},
							 {0,0,0,0,0,0,0,0,0,0,0,0,0,},
							 {0,0,0,0,0,0,0,0,0,0,0,0,0,},
							 {0,0,0,0,1,1,0,0,0,0,0,0,0,},
							 {0,0,0,0,0,0,0,0,0,0,0,0,0,},
							 {0,0,0,0,0,0,1,1,0,0,0,0,0,},
							 {0,0,0,0,0,0,0,0,0,0,0,0,0,},
							 {0,0,0,0,0,0,0,0,0,1,0,0,0,},
							 {0,0,0,0,0,0,0,0,0,0,1,0,0,},
							 {0,0,0,1,0,0,0,0,1,0,0,1,0,},
		};
	}
	
	public EditingTree(ValueMatrix m){
		this.matrix = m;
		
		initialize();
	}
	
	public EditingTree(ArrayList als){
		matrix = new ValueMatrix(als.size() + 2, als.size() + 2, Short.valueOf((short)-1));
		
		Iterator iter = als.iterator();
		while(iter.hasNext()){
			Link p = (Link) iter.next();
			
			matrix.set(p.to, p.from, Short.valueOf((short)1));
		}
		
		initialize();
	}
	int [] remapTargets(){
		mapped = roots.clone();
		for(int i=0;i<fixedIndices.length;i++){
			replaceValue(mapped, roots[fixedIndices[i]], fixedIndices[i]);
		}
		
		return mapped;
	}
	/**
	 * Computes the root of each node: the root of its first linked predecessor, or the node itself
	 * if it has none.
	 */
	int [] computeRoots(){
		roots = new int[matrix.getRows()];
		for(int i=1;i<matrix.getRows();i++){
			roots[i] = -1;
			for(int j=1;j<roots.length;j++){
				if(((Short) matrix.get(i, j)).shortValue()==(short)1){
					roots[i] = roots[j];
					break;
				}
			}
			if(roots[i]==-1){
				roots[i] = i;
			}
		}
		return roots;
	}

	void compactIndices(){
		int indexOffset = 0;
		
		for(int i=0;i<indexMap.length;i++){
			if(indexMap[i]!=-1){
				// target-index
				indexMap[i] = indexMap[i] - indexOffset;
				
			} else {
				indexOffset ++;
			}
			
		}
	}
	@Override
	public Object clone(){
		return new EditingTree(this.matrix.copy());
	}
	
	/**
	 * Removes the node at index by moving its incoming links to its successor.
	 * Returns false if the node has no successor.
	 */
	public boolean removeNode(int index){
		int successor = getSuccessor(index);
		if(successor==-1){
			return false;
		}
		
		// remap links 
		for(int i=roots[index];i<index;i++){
				// a node linked to the removed one now has its successor
				if(((Short) matrix.get(index, i)).shortValue()==(short)1)
					successorCache[i] = successor;
				matrix.set(successor, i, (Short)matrix.get(index, i));
				matrix.set(index, i, (short)0);
		}
		
		matrix.set(successor, index, (short)0);
		
		indexMap[index] = -1;
		return true;
	}
	
	/**
	 * Returns the indices of all nodes, from the root on, whose successor is index.
	 */
	public int [] getLinkedIndices(int index){
		int hits = 0;
		for(int i=roots[index];i<index;i++){
			if(((Short) matrix.get(index, i)).shortValue()==(short)1){
				hits++;
			}
		}
		
		if(hits == 0){
			return new int[0];
		}
		
		int [] idcs = new int[hits];
		int counter = 0;
		for(int i=roots[index];i<index;i++){
			if(((Short) matrix.get(index, i)).shortValue()==(short)1){
				idcs[counter++] = i;
			}
		}
		
		return idcs;
	}
	
	public int getFirstLinked (int index){
		if(index -1 < roots[index]){
			return -1;
		}
		for(int i=roots[index];i<index;i++){
			if(((Short) matrix.get(index, i)).shortValue()==(short)1){
				return i;
			}
		}
		
		return -1;
	}

	int [] collectUniqueRoots(){
		int [] tmpRoots = roots.clone();
		
		int size = 0;
		for(int i=0;i<tmpRoots.length;i++){
			if(tmpRoots[i]==-1 || !(tmpRoots[i]>=i)){
				continue;
			}
			size++;
			int previousRoot = i;

			for(int next = 1 + i; next < tmpRoots.length; next++){
				if(tmpRoots[next]==tmpRoots[previousRoot]){
					tmpRoots[previousRoot] = -1;
					previousRoot = next;
				}
			}
		}
		fixedIndices = new int[size];
		int counter =0;
		for(int i=0;i<tmpRoots.length;i++){
			if(tmpRoots[i] !=-1){
				fixedIndices[counter++] = i;
			}
		}
		
		return fixedIndices;
	}
	
	public int getPreviousLinked(int index){
	
		int successor = getSuccessor(index);
		if(successor == -1){
			return -1;
		}
		for(int i=index-1;i > 0;i--){
			if(((Short) matrix.get(successor, i)).shortValue()==(short)1){
				return i;
			}
		}
		
		return -1;

	}
	public int getSuccessor(int index){
		if(successorCache[index]==0){
			for(int i=index+1;i<matrix.getRows();i++){
				if(((Short) matrix.get(i, index)).shortValue()==(short)1){
					successorCache[index] = i;
					return i;
				}
			}
			return -1;
		}
		return successorCache[index];
	}
	public int getPrevious(int index){
		
		if(index - 1 < roots[index]){
			return -1;
		}
		return index - 1;

	}
	public int getNextLinked(int index){
		int successor = getSuccessor(index);
		if(successor == -1){
			return -1;
		}
		for(int i=index+1;i<successor;i++){
			if(((Short) matrix.get(successor, i)).shortValue()==(short)1){
				return i;
			}
		}
		
		return -1;
	}
	
	void initialize(){
		computeRoots();
		collectUniqueRoots();
		remapTargets();
		successorCache = new int[matrix.getRows()];
		
		indexMap = new int[matrix.getRows()];
		for(int i=0;i<indexMap.length;i++){
			indexMap[i] = i;
		}
	}
	
	void replaceValue(int [] arr, int oldValue, int newValue){
		for(int i=0;i<arr.length;i++){
			if(arr[i] == oldValue){
				arr[i] = newValue;
			}
		}
	}
	
	public int [] compactMatrix(){
		compactIndices();
		moveLinks();
		ValueMatrix compactedMatrix = MatrixUtils.subMatrix(matrix, 0, 0, indexMap[indexMap.length-1], indexMap[indexMap.length-1]);
		matrix = compactedMatrix;
		
		int [] indices = new int[matrix.getRows()];
		int counter = 0;
		for(int i=0;i<indexMap.length;i++){
			if(indexMap[i]!=-1){
				indices[counter++] = i;
			}
		}
		
		initialize();
		
		return indices;
	}
	@Override
	public String toString(){
		return matrix.toString();
	}
	
	void moveLinks(){
		for(int i=0;i<indexMap.length;i++){
			if(indexMap[i]==-1){
				continue;
			}
			for(int j=roots[i];j<i;j++){
				if(((Short) matrix.get(i, j)).shortValue()==(short)1){
					Short value = (Short)matrix.get(i, j);
					matrix.set(i, j, (short)0);
					matrix.set(indexMap[i],indexMap[j],value);
				}
			}
		}
	}
}
