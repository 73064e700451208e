package lanlaren.map;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

import lombok.SneakyThrows;

import org.apache.log4j.Logger;

import lanlaren.comparison.dist.AbstractTreeDistance;
import lanlaren.comparison.dist.EditingTree;
import lanlaren.comparison.operations.EditOperation;
import lanlaren.comparison.xml.comparator.Assessor;
import lanlaren.comparison.xml.utils.XMLUtils;
import lanlaren.utils.Log;
import lanlaren.utils.MatrixPrinter;
import lanlaren.utils.ValueMatrix;

/**
 * Cleans an edit distance map so that only the operations of the best alignments remain.
 */
public class MapCleaner {
  Stack trace = new Stack();

  public static final short BIT_VERTICAL    = (short) (1 << 0);
  /** marks a gap */
  public static final short BIT_GAP    = (short) (1 << 5);
  public static final short BIT_HORIZONTAL  = (short) (1 << 1);
  public static final short BIT_DIAGONAL    = (short) (1 << 2);
  public static final short BIT_SUBMAP      = (short) (1 << 3);
  public static final short BIT_PARTIAL     = (short) (1 << 4);
  /** MASK_LOW is used to recover just the operations */
  public static final short MASK_LOW       = (short) ( BIT_VERTICAL 
                                                      | BIT_HORIZONTAL 
                                                      | BIT_DIAGONAL 
                                                      | BIT_SUBMAP 
                                                      | BIT_PARTIAL
                                                      | BIT_GAP 
                                                      );
  /** MASK_HIGH covers the bits of the secondary value */                                                      
  public static final short MASK_HIGH       = (short) (~ MASK_LOW); 
  public static short markVertical(short a) { return setBits(a,BIT_VERTICAL); }
  public static short markGap(short a) { return setBits(a, BIT_GAP); }
  public static short markHorizontal(short a) { return setBits(a, BIT_HORIZONTAL); }
  public static short markDiagonal(short a) { return setBits(a, BIT_DIAGONAL); }
  static short setBits(short a, short mask) { return (short) (a | mask); }
  public static short markPartial(short a) { 
	  return incrementSecondary(setBits(a, BIT_PARTIAL)); 
  }
  public static short markSubmap(short a) { 
	  return setBits(a,BIT_SUBMAP);
  }



  /*** Reader section ************************************/
  /** clears all values in the given map */
  public static void resetMatrix(ValueMatrix map) {
    // reset map
    for (int y=0;y<map.getRows();y++) {
      for (int x=0;x<map.getCols();x++) {
        map.set(y,x,Short.valueOf(MapCleaner.clearValue(((Short) map.get(y,x)).shortValue())));
      }
    }
  }

  public static int countForwardFlags(ValueMatrix map, int i, int j) {
    int count = 0;
    if ((i < (map.getRows() - 1)) && (isVertical(((Short) map.get(i+1,j)).shortValue()))) {
      count++;
    }
    if ((j < (map.getCols() - 1)) && (isHorizontal(((Short) map.get(i,j+1))))) {
      count++;
    }
    if ((i < (map.getRows() - 1)) && (j < (map.getCols() - 1)) && (isDiagonal(((Short) map.get(i+1,j+1))))) {
      count++;
    }
    if (isPartial(((Short) map.get(i,j)))) {
      count++;
    }
    return count;
  }

  public static int countCellFlags(ValueMatrix r, int i, int j) {
    int count = 0;
    if (isVertical(((Short) r.get(i,j)).shortValue())) {
      count++;
    }
    if (isHorizontal(((Short) r.get(i,j)))) {
      count++;
    }
    if (isDiagonal(((Short) r.get(i,j)))) {
      count++;
    }
    if (isSubmap(((Short) r.get(i,j)))) {
      count++;
    }
    return count;
  }

  static int countAlignments(ValueMatrix map) {
    return(countAlignmentPaths(map,map.getRows()-1,map.getCols()-1));
  }

  static int countAlignmentPaths(ValueMatrix map, int i, int j) {
    if ((i ==0) && (j == 0)) {
      return 1;
    }
    int s=0;
    if (isHorizontal((Short)map.get(i,j))) {
      s+=countAlignmentPaths(map,i,j-1);
    }
    if (isVertical(((Short)map.get(i,j)).shortValue())) {
      s+=countAlignmentPaths(map,i-1,j);
    }
    if (isDiagonal((Short)map.get(i,j))) {
      s+=countAlignmentPaths(map,i-1,j-1);
    }
    return s;
  }

  static MapBlock buildRun(ValueMatrix map, int i, int j) {
    MapBlock b = new MapBlock();
    // start condition, at least one hv condition
    if (!isHorizontal((Short) map.get(i,j)) || !isVertical(((Short) map.get(i,j)).shortValue())) {
      return b;
    }

    // we build an hv block and check the surroundings for redundancy
    b.width=1;
    b.height=1;
    int k=(0);

    for (k=i-1;k>=0;k--) {
      short z=((Short) map.get(k,j)).shortValue();
      if (isVertical(z) && !isHorizontal(z) && !isDiagonal(z)) {
        b.height++;
      } else {
        break;
      }
    }

    for (k=j-1;k>=0;k--) {
      short z=((Short) map.get(i,k)).shortValue();
      if (isHorizontal(z) && !isVertical(z) && !isDiagonal(z)) {
        b.width++;
      } else {
        break;
      }
    }

    if (b.isValid()) {
      MapBlock exterior = b.copy();

      for (k=0;k<b.height;k++) {
        short z=((Short) map.get(i-k,j-b.width)).shortValue();
        if (isVertical(z)) {
          exterior.height--;
          b.redundantLeft&=isVerticalOnly(z);
        }
      }

      for (k=0;k<b.width;k++) {
        short z=((Short) map.get(i-b.height,j-k)).shortValue();
        if (isHorizontal(z)) {
          exterior.width--;
          b.redundantUp&=isHorizontalOnly(z);
        }
      }

      if ((exterior.width==0) && (exterior.height==0)) {
        return b;
      } else {
        return new MapBlock();
      }
    } else {
      return b;
    }
  }


  // getter -----------------------------------
  /** fast check for any operation bit */
  public static boolean hasOpCode(short c) {
	if ((c & (BIT_VERTICAL | BIT_HORIZONTAL | BIT_DIAGONAL | BIT_SUBMAP | BIT_PARTIAL)) != 0) {
      return true;
    } else {
      return false;
    }
  }
  

  public static short lowBits(short c) {
	  return ((short) (c & (BIT_VERTICAL | BIT_HORIZONTAL | BIT_DIAGONAL | BIT_SUBMAP | BIT_PARTIAL)));
  }
  
  public static boolean isVertical(short c) { 
	return hasBits(c,BIT_VERTICAL); 
}

  public static boolean isVerticalOnly(short c) {
    if ((c & (BIT_VERTICAL | BIT_DIAGONAL | BIT_HORIZONTAL | BIT_SUBMAP)) == BIT_VERTICAL) {
      return true;
    } else {
      return false;
    }
  }
  
  public static boolean isGap(short c) { return hasBits(c, BIT_GAP); }

  public static boolean isHorizontal(short c) { return hasBits(c,BIT_HORIZONTAL); }

  public static boolean isHorizontalOnly(short c) {
    if ((c & (BIT_VERTICAL | BIT_DIAGONAL | BIT_HORIZONTAL | BIT_SUBMAP)) == BIT_HORIZONTAL) {
      return true;
    } else {
      return false;
    }
  }

  public static boolean isDiagonal(short c) { 
	return hasBits(c,BIT_DIAGONAL); 
  }

  static boolean hasBits(short a, short mask) {
    return ((a & mask) == mask);
  }

  static boolean hasMultipleFlags(short a) {
    int count=0;
    if (isVertical(a)) {
      count++;
    }
    if (isHorizontal(a)) {
      count++;
    }
    if (isDiagonal(a)) {
      count++;
    }
    if (isSubmap(a)) {
      count++;
    }
    if (count>1) {
      return true;
    } else {
      return false;
    }
  }

  public static boolean isPartial(short a) {
    return hasBits(a,BIT_PARTIAL);
  }

  public static boolean isSubmap(short a) {
    return hasBits(a,BIT_SUBMAP);
  }



  /*** Reader section ************************************/

  /*** Editor section ************************************/

  public static short packBits(short primary, short secondary) {
    return (short) (
        (short) ((primary) & MASK_LOW) 
        | 
        (short) (secondary << 6));
  }
  public static short secondary(short a) { return (short)(a>>6); }

  public static short primary(short a) {
    return (short)(a & MASK_LOW);
  }
  
  public static short incrementSecondary(short a) {
    return packBits(primary(a),(short) (secondary(a)+1));
  }
  
  public static short decrementSecondary(short a) {
    short primary=primary(a);
    short secondary=(short) (secondary(a)-1);
    if (secondary<0) {
      secondary=0;
    }
    return packBits(primary,secondary);
  }

  /** test method */
  public static void main(String argv[]) {
    try {
	    short p=12;
	    short s=34;
	    short i=packBits(p,s);
	    System.out.println("prim:"+primary(i));
	    System.out.println("sec:"+secondary(i));
	    short j=incrementSecondary(i);
	    System.out.println("prim:"+primary(j));
	    System.out.println("sec:"+secondary(j));
    } catch (Exception E) {
    	E.printStackTrace();
    }
  }
  /*** Editor section ************************************/

  // Setter operations -----------------------------------
  /** clears all operations of a cell value */
  static short clearValue(short c) {
	  return 0;
  }
  
  /** clears the cell at [i][j] */
  public void clearCell(ValueMatrix r, int x, int y, int i, int j) {
    r.set(i,j,Short.valueOf((short)0));
  }

  /** sets the cell at [i][j] to the given operation value */
  public void setCell(ValueMatrix r, int x, int y, int i, int j, short val) {
   r.set(i,j,Short.valueOf(val));
  }

  /** clears the submap flag at [i][j] and the partial flag at the end of the submap, taking [x][y] as the tree origin */
  public void markSubmapAt(ValueMatrix r, int x, int y, int i, int j) {
    // clear submap at [i,j]
    r.set(i,j,Short.valueOf(clearBits(((Short)r.get(i,j)).shortValue(),BIT_SUBMAP)));
    int h=r.getRows()-1-(x-treeA.roots[x-((r.getRows()-1)-i)]);
    int v=r.getCols()-1-(y-treeB.roots[y-((r.getCols()-1)-j)]);

    // clear end of submap at [h,v]
    h--;
    v--;
    r.set(h,v,Short.valueOf(clearBits(((Short)r.get(h,v)).shortValue(),BIT_PARTIAL)));
  }
  
  /** clear the current operations and locate matching partials and de-flag them, building the end point */
  public void fillOps(ValueMatrix r, int x, int y, int i, int j, short s) {
	    Stack stack=new Stack();
	    MarkedCell m=new MarkedCell(i,j);
	    switch (s) {
	      case BIT_VERTICAL:
	        m.setDeleted(true);
	        break;
	      case BIT_HORIZONTAL:
	        m.setInserted(true);
	        break;
	      case BIT_DIAGONAL:
	        m.setMoved(true);
	        break;
	      case BIT_SUBMAP:
	        m.setChanged(true);
	    }
	    stack.push(m);

	    while (!stack.isEmpty()) {
	      MarkedCell current=(MarkedCell) stack.pop();
	      if (current.getFlagCount()==0) {
	        continue;
	      }
	      int ii=current.getRow();
	      int jj=current.getColumn();
	      short op=0;
	      if (current.isDeleted()) {
	        op=BIT_VERTICAL;
	        current.setDeleted(false);
	      } else if (current.isInserted()) {
	        op=BIT_HORIZONTAL;
	        current.setInserted(false);
	      } else if (current.isMoved()) {
	        op=BIT_DIAGONAL;
	        current.setMoved(false);
	      } else if (current.isChanged()) {
	        op=BIT_SUBMAP;
	        current.setChanged(false);
	      } 
	      stack.push(current);

	      while ((ii>=0) && (jj>=0)) {
	        switch (op) {
	          case BIT_VERTICAL:
	            r.set(ii,jj,Short.valueOf(clearBits(((Short) r.get(ii,jj)).shortValue(),BIT_VERTICAL)));
	            ii--;
	            break;
	          case BIT_HORIZONTAL:
	            r.set(ii,jj,Short.valueOf(clearBits(((Short) r.get(ii,jj)).shortValue(),BIT_HORIZONTAL)));
	            jj--;
	            break;
	          case BIT_DIAGONAL:
	            r.set(ii,jj,Short.valueOf(clearBits(((Short) r.get(ii,jj)).shortValue(),BIT_DIAGONAL)));
	            ii--;
	            jj--;
	            break;
	          case BIT_SUBMAP:
	            r.set(ii,jj,Short.valueOf(clearBits(((Short) r.get(ii,jj)).shortValue(),BIT_SUBMAP)));
	            // clear end of submap at [h,v]
	            int h=r.getRows()-1-(x-treeA.roots[x-((r.getRows()-1)-ii)]);
	            int v=r.getCols()-1-(y-treeB.roots[y-((r.getCols()-1)-jj)]);

	            h--;
	            v--;
	            ii=h;
	            jj=v;
	            r.set(ii,jj,Short.valueOf(clearBits(((Short)r.get(ii,jj)).shortValue(),BIT_PARTIAL)));
	            break;
	          case BIT_PARTIAL:
	        	  r.set(ii,jj,Short.valueOf(clearBits(((Short)r.get(ii,jj)).shortValue(),BIT_PARTIAL)));
	            break;
	        }

	        if (isBoundaryCell(r,ii,jj)) {
	          break;
	        }

	        if ((ii>=0) && (jj>=0)) {
	          if (hasMultipleFlags((Short) r.get(ii,jj))) {
	            MarkedCell n = new MarkedCell(ii,jj);
	            n.setDeleted(isVertical(((Short) r.get(ii,jj)).shortValue())); 
	            n.setInserted(isHorizontal(((Short) r.get(ii,jj)).shortValue())); 
	            n.setMoved(isDiagonal(((Short) r.get(ii,jj)).shortValue())); 
	            n.setChanged(isSubmap(((Short) r.get(ii,jj)).shortValue())); 

	            stack.push(n);
	            break;
	          } else if (isVertical(((Short) r.get(ii,jj)).shortValue())) {
	            op=BIT_VERTICAL;
	          } else if (isHorizontal((Short) r.get(ii,jj))) {
	            op=BIT_HORIZONTAL;
	          } else if (isDiagonal((Short) r.get(ii,jj))) {
	            op=BIT_DIAGONAL;
	          } else if (isSubmap((Short) r.get(ii,jj))) {
	            op=BIT_SUBMAP;
	          } else if (isPartial((Short) r.get(ii,jj))) {
	            op=BIT_PARTIAL;
	          }
	        }
	      }
	    }
	  }
  
  /** subtract 'bit' only if present or return input */
  public static short clearBits(short a, short bit) {
	  // if we clear the partial flag and the current size is > 1, we decrement size and return
	  if ((bit==BIT_PARTIAL) && (secondary(a)>1)) {
		  a=decrementSecondary(a);
		  if (a!=0) {
			  return a;
		  }
	  }
    if (hasBits(a,bit)) return (short) (a - bit);
    else return a;
  }

  // map builder

  protected boolean debug = false;
  protected EditingTree treeA;
  protected EditingTree treeB;
  protected ValueMatrix scores;
  protected ValueMatrix safeMap;
  protected ValueMatrix submapOps;
  protected short pathA[];
  protected short pathB[];
  AbstractTreeDistance scorer;
  static Logger LOG = Logger.getLogger(MapCleaner.class.getName());

  public MapCleaner(EditingTree a, EditingTree b, AbstractTreeDistance scorer) {
    treeA=a;
    treeB=b;
    scores = new ValueMatrix(treeA.matrix.getRows(),treeB.matrix.getRows(),null);
    safeMap = new ValueMatrix(treeA.matrix.getRows(),treeB.matrix.getRows(),Boolean.valueOf(false));
    submapOps = new ValueMatrix(treeA.matrix.getRows(),treeB.matrix.getRows(),null);
    pathA = new short[treeA.matrix.getRows()];
    pathB = new short[treeB.matrix.getRows()];
    this.scorer=scorer;
  }

  // ---------------------------------------------------
  // Combination helpers
  // ---------------------------------------------------

  /** append an editoperation to each list item */
  void appendOp(ArrayList list, EditOperation op) {
    for (int i=0;i<list.size();i++) {
      ((ArrayList) list.get(i)).add(op);
    }
  }

  /** generate the cross product for the 2 sets of solutions */
  ArrayList crossProduct(ArrayList list1, ArrayList list2) {
    if (list2.size()>1) {
      ArrayList list = new ArrayList();
      for (int i=0;i<list1.size()*list2.size();i++) {
        list.add(new ArrayList());
      }

      int count=0;
      for (int i=0;i<list1.size();i++) {
        for (int j=0;j<list2.size();j++) {
          ArrayList xy=(ArrayList)list.get(count);
          count++;
          xy.addAll((ArrayList)list1.get(i));
          xy.addAll((ArrayList)list2.get(j));
        }
      }
      
      return list;
    } else {
      for (int i=0;i<list1.size();i++) {
         ( (ArrayList) list1.get(i)).addAll( (ArrayList) list2.get(0));
      }     
      return list1;
    }
  }
  // ---------------------------------------------------
  // Multiple Alignment Scorer
  // ---------------------------------------------------
  /** Scores an alignment between the two subtrees rooted at u and v.
   * @param u root in the first tree
   * @param v root in the second tree
   * @param ops sequence of EditOperations
   */
  protected EditCost scoreAlignment(int u, int v, ArrayList ops, boolean debug) {
    int i;
    for (i=0;i<ops.size();i++) {
      EditOperation e = (EditOperation) ops.get(i);
      if (e.oldIndex==-1) {
        pathB[e.newIndex]=0;
      } else if (e.newIndex==-1) {
        pathA[e.oldIndex]=0;
      } else {
        pathB[e.newIndex]=1;
        pathA[e.oldIndex]=1;
      }
    }

    EditCost sLeft = scoreSide(pathA,treeA,treeA.roots[u],u,debug);
    EditCost sRight = scoreSide(pathB,treeB,treeB.roots[v],v, debug);
    EditCost cost=sLeft.add(sRight);
    return cost.withLeft(ops.size());
  }

  protected EditCost scoreSide(short path[], EditingTree a, int u, int v, boolean DEBUG) {
    if (DEBUG) System.out.println("***");
    EditCost score=new EditCost();
    for (int i=u;i<=v;i++) {
      int sibling=a.getPreviousLinked(i);
      if (sibling<u) {
        sibling=-1;
      }
      int parent;
      parent=a.getSuccessor(i);
      if (parent>v) {
        parent=-1;
      }
      if (sibling!=-1) {
        if (path[sibling]!=path[i]) {
          score.horizontalCount++;
          if (DEBUG) System.out.println("horizontal @ path[i]="+path[i]+", and path[sibling]="+path[sibling]+", i="+i+", sibling="+sibling);
        }
      }
      if (parent!=-1) {
        if (path[parent]!=path[i]) {
          score.verticalCount++;
          if (DEBUG) System.out.println("vertical @ path[i]="+path[i]+", and path[parent]="+path[parent]+", i="+i+", parent="+parent);
        }
      }
    }
    return score;
  }

  public EditCost score(ArrayList ops, boolean DEBUG) {
    return scoreAlignment(treeA.matrix.getRows()-1,treeB.matrix.getRows()-1,ops,DEBUG);
  }

  /** recompute the map, this method is to ensure a clean map for each comparison */
  ValueMatrix computeMap(int x, int y, Assessor assessor) {
	  return scorer.getFdist(x, y, assessor);
  }

  /**
   * Combines 2 maps with the understanding that map 2 should
   * be anchored to the bottom right corner of map 1
   */
  public void combineMaps(ValueMatrix map1, ValueMatrix map2, int i, int j) {
    for (int u=map2.getRows()-1,m=i;u>=0;u--,m--) {
      for (int v=map2.getCols()-1,n=j;v>=0;v--,n--) {
        short z=((Short) map1.get(m,n)).shortValue();
        z = setBits(z,((Short) map2.get(u,v)).shortValue());
        map1.set(m,n,Short.valueOf(z));
      }
    }
  }


  /**
   * Combines 2 maps with the understanding that map 2 should
   * be anchored to the bottom right corner of map 1
   */
  public void combineWithOps(ValueMatrix map1, ValueMatrix map2, int i, int j) {
    for (int u=map2.getRows()-1,m=i;u>=0;u--,m--) {
      for (int v=map2.getCols()-1,n=j;v>=0;v--,n--) {
        short op=((Short) map2.get(u,v)).shortValue();
        setCell(map1,i,j,m,n,op);
        short z=((Short) map1.get(m,n)).shortValue();
        z = setBits(z,((Short) map2.get(u,v)).shortValue());
        map1.set(m,n,Short.valueOf(z));
      }
    }
  }

  /**
   * Inserts every submap of the map that is safe to be inserted,
   * returns true if any submap was inserted
   */
  public boolean insertSafeSubmaps2(ValueMatrix map, int x, int y, Assessor assessor) {
    trace.push("insertSafeSubmaps("+x+","+y+")");
    boolean changed=false;
    
    for (int i=0;i<map.getRows();i++) {
      for (int j=0;j<map.getCols();j++) {
        if (isSubmap((Short) map.get(i,j))) {
          int u=x-((map.getRows()-1)-i);
          int v=y-((map.getCols()-1)-j);
          ValueMatrix subMap = computeMap(u,v, assessor);
          prepareMap2(subMap,u,v, assessor);
          if (((Boolean) safeMap.get(u,v)).booleanValue() && checkSafe(map,subMap,i,j, false)) {
        	  if (debug) Log.write("\n["+u+"]"+"["+v+"] is safe to be inserted at ["+i+"]["+j+"] in ["+x+"]["+y+"]");
            markSubmapAt(map,x,y,i,j);
            combineWithOps(map, subMap, i, j);
            
            changed=true;
          } else {
        	  if (debug) Log.write("\n["+u+"]"+"["+v+"] is not safe to be inserted at ["+i+"]["+j+"] in ["+x+"]["+y+"]");
          }
        }
      }
    }
    trace.push("existing insertSafeSubmaps("+x+","+y+"):"+changed);
    trace.pop();
    trace.pop();
    return changed;
  }
  
  
  
  /** checks for a vertical operation in the cell below */
  static boolean hasVerticalBelow(ValueMatrix map,int i,int j) {
	  if (i==map.getRows()-1) {
	      return false;
	    }
	    return isVertical(((Short) map.get(i+1,j)).shortValue());
  }
  
  static boolean hasDiagonalBelow(ValueMatrix map, int i, int j) {
	// bottom border
	    if (i==map.getRows()-1) {
	      return false;
	    }
	    // right border
	    if (j==map.getCols()-1) {
	      return false;
	    }
	    return isDiagonal(((Short) map.get(i+1,j+1)));
   }

  static boolean hasHorizontalRight(ValueMatrix map, int i, int j) {
	    // is on right border
	    if (j==map.getCols()-1) {
	      return false;
	    }
	    return isHorizontal(((Short) map.get(i,j+1)));
  }

  /**
   * Tests whether an operation of x at [i][j] is missing in y at [u][v]
   */
  boolean differsAtCell(ValueMatrix x, ValueMatrix y, int i, int j, int u,
                        int v) {
    if (isVertical(((Short) x.get(i,j)).shortValue()) && (!isVertical(((Short) y.get(u,v)).shortValue()))) {
      return true;
    } else if (isHorizontal(((Short) x.get(i,j))) && (!isHorizontal(((Short) y.get(u,v))))) {
      return true;
    } else if (isDiagonal(((Short) x.get(i,j))) && (!isDiagonal(((Short) y.get(u,v))))) {
      return true;
    }
    return false;
  }

  /** changes are contained in the neighbourhood even though they aren't necessarily
   * in the current series
   * matching should as tight as possible, and this condition should be true only if
   * any of the essential edit points are not matched by the other matrix
   */
  boolean differsAtNeighbour(ValueMatrix x,
                             ValueMatrix y, int i, int j, int u, int v) {

    if (hasVerticalBelow(x, i, j) && (!hasVerticalBelow(y, u, v))) {
      return true;
    }
    else if (hasHorizontalRight(x, i, j) && (!hasHorizontalRight(y, u, v))) {
      return true;
    }
    else if (hasDiagonalBelow(x, i, j) && !hasDiagonalBelow(y,u,v)) {
      return true;
    }
    else {
      return false;
    }
  }
  
  /**
   * Checks if any branch in x opposing a corresponding in y is different at the
   * equivalent neighbourhood, differs at any branch in its best solution set.
   * Then we assume we can't combine the two
   */
  boolean checkSafe(ValueMatrix x, ValueMatrix y, int i,
                           int j, boolean DEBUG) {
    int a = y.getRows() - 1;
    int b;
    int c = i;
    int d;
    b = y.getCols() - 1;
    d = j;

    boolean result = true;
    // add the initial difference condition for cell checking
    if (isVertical(((Short) y.get(a, b)).shortValue())) {
      result = checkSafeRec(x, y, c - 1, d, a - 1, b, DEBUG);
    }
    if (result && isHorizontal(((Short) y.get(a, b)).shortValue())) {
      result = checkSafeRec(x, y, c, d - 1, a, b - 1, DEBUG);
    }
    if (result && isDiagonal( ( (Short) y.get(a, b)).shortValue())) {
      result = checkSafeRec(x, y, c - 1, d - 1, a - 1, b - 1, DEBUG);
    }
    return result;
  }
  /** recursive helper method */
  protected boolean checkSafeRec(ValueMatrix targetMap,
                                 ValueMatrix testMap, int targetI, int targetJ, int childI,
                                 int childJ, boolean DEBUG) {
    boolean branchImmediatelyInvalid = false;
    while ((childI != 0) || (childJ != 0)) {
      branchImmediatelyInvalid |= differsAtNeighbour(targetMap, testMap,
          targetI, targetJ, childI, childJ);
      if (branchImmediatelyInvalid &&
          differsAtCell(targetMap, testMap, targetI, targetJ, childI, childJ)) {
        return false;
      }
      switch ( (Short) testMap.get(childI, childJ)) {
        case BIT_VERTICAL:
          childI--;
          targetI--;
          break;
        case BIT_HORIZONTAL:
          childJ--;
          targetJ--;
          break;
        case BIT_DIAGONAL:
          childI--;
          childJ--;
          targetI--;
          targetJ--;
          break;
        default:
          boolean result = true;
          // branch on all edit ports
          if (isVertical(((Short) testMap.get(childI, childJ)).shortValue())) {
            result = checkSafeRec(targetMap, testMap, targetI - 1, targetJ,
                                  childI - 1, childJ, DEBUG);
          }
          if (result == true &&
              isHorizontal(((Short) testMap.get(childI, childJ)).shortValue())) {
            result = checkSafeRec(targetMap, testMap, targetI, targetJ - 1,
                                  childI, childJ - 1, DEBUG);
          }
          if (result == true &&
              isDiagonal(((Short) testMap.get(childI, childJ)).shortValue())) {
            result = checkSafeRec(targetMap, testMap, targetI - 1, targetJ - 1,
                                  childI - 1, childJ - 1, DEBUG);
          }
          return result;
      }
    }
    return true;
  }

  boolean isBoundaryCell(ValueMatrix map, int i, int j) {
    return ( (i == map.getRows() - 1) && (j==map.getCols()-1) )
           || hasVerticalBelow(map, i, j)
           || hasDiagonalBelow(map, i, j)
           || hasHorizontalRight(map, i, j)
           || isPartial( ( (Short) map.get(i, j)).shortValue());
  }
  
  /** clears every operation that is not on a boundary cell,
   * for a cleared submap the partial flag at its end is removed too
   */
  public void fixMap(ValueMatrix x, int i, int j) {
    for (int a=x.getRows()-1;a>=0;a--) {
      for (int b=x.getCols()-1;b>=0;b--) {
        if (hasOpCode((Short) x.get(a,b))) {
          if (isBoundaryCell(x,a,b)) {
        	  if (isSubmap((Short) x.get(a,b))) {
        		  int u=x.getRows()-1-(i-this.treeA.roots[i-((x.getRows()-1)-a)]);
    		      int v=x.getCols()-1-(j-this.treeB.roots[j-((x.getCols()-1)-b)]);
        	  }
          } else {
            if (isSubmap((Short) x.get(a,b))) {
              int u=x.getRows()-1-(i-this.treeA.roots[i-((x.getRows()-1)-a)]);
              int v=x.getCols()-1-(j-this.treeB.roots[j-((x.getCols()-1)-b)]);
              x.set(u-1,v-1,Short.valueOf(clearBits(((Short)x.get(u-1,v-1)).shortValue(),BIT_PARTIAL)));
            }
            clearCell(x,i,j,a,b);
            
            
          }
        }
      }
    }
  }

  /**
   * Selects the best scoring solutions of the map and stores them with their score
   */
  protected EditCost filterBest(ValueMatrix map, int x, int y) {
	if (debug) {
	    Log.write("\n***************************");
	    Log.write("\n[" + x + "][" + y + "]");
	    MatrixPrinter.writeMatrixTable(map, Log.stream);
	}

    ArrayList completeScores=new ArrayList();
    ArrayList solutions=enumerateSolutions(map,map.getRows()-1,map.getCols()-1,x,y,debug);
    EditCost best=scoreAlignment(x,y,(ArrayList) solutions.get(0), false);
    EditCost current;
    completeScores.add(best);
    for (int i=1;i<solutions.size();i++) {
       current=scoreAlignment(x,y,(ArrayList) solutions.get(i), false);
       if (current.isLessThan(best)) {
         best=current;
       }
       completeScores.add(current);
    }
    ArrayList bestSolutions=new ArrayList();

    // clear the map before combining the best solutions
    resetMatrix(map);

		boolean safe=true;
		ValueMatrix cell = new ValueMatrix(map.getRows(), map.getCols(), Short.valueOf((short) 0));
		for (int j = 0; j < completeScores.size(); j++) {
			if (((EditCost) completeScores.get(j)).isSameAs(best)) {
				ArrayList currentSolution = (ArrayList) solutions.get(j);
				bestSolutions.add(currentSolution);
				fillFromOps(cell,currentSolution);
				if (safe && checkSafe(map, cell, cell.getRows() - 1, cell.getCols() - 1, false)) {
					combineMaps(map, cell, cell.getRows() - 1, cell.getCols() - 1);
				} else {
					safe=false;
				}
			}
		}

    if (debug) {
      MatrixPrinter.writeMatrixTable(map, Log.stream);
      Log.write("\nFiltration done");
      Log.write("\nbestSolution:"+bestSolutions);
      Log.write("\nbestScore:"+best);
      Log.write("\n***************************");
    }

    // save matrix variables
    safeMap.set(x,y,Boolean.valueOf(safe));
    submapOps.set(x, y, bestSolutions);
    scores.set(x,y,best);

    return best;
  }

  /**
   * Explores the paths for the map.
   * treeX,treeY are the tree indices that belong to the map cell [i][j]
   */
  ArrayList enumerateSolutions(ValueMatrix map, int i, int j, int treeX, int treeY, boolean DEBUG) {
    ArrayList result=null;
    if ((i==0) && (j==0)) {
      result=new ArrayList();
      result.add(new ArrayList());
    }
    ArrayList temp;

    if (isVertical(((Short) map.get(i,j)).shortValue())) {
      temp = enumerateSolutions(map,i-1,j,treeX-1,treeY,DEBUG);
      if (temp!=null) {
        appendOp(temp,new EditOperation(treeX,-1));

        if (result==null) {
          result=temp;
        } else {
          result.addAll(temp);
        }
      }
    }
    if (isHorizontal(((Short) map.get(i,j)))) {
      temp = enumerateSolutions(map,i,j-1, treeX, treeY-1, DEBUG);
      if (temp!=null) {
        appendOp(temp,new EditOperation(-1,treeY));

        if (result==null) {
          result=temp;
        } else {
          result.addAll(temp);
        }
      }
    }
    if (isDiagonal(((Short) map.get(i,j)))) {
      temp = enumerateSolutions(map,i-1,j-1, treeX-1, treeY-1, DEBUG);
      if (temp!=null) {
        appendOp(temp,new EditOperation(treeX,treeY));

        if (result==null) {
          result=temp;
        } else {
          result.addAll(temp);
        }
      }
    }
    if (isSubmap(((Short) map.get(i,j)))) {
      int deletedRoot=treeA.roots[treeX]-1;
      int insertedRoot=treeB.roots[treeY]-1;

      temp = enumerateSolutions(map,i-(treeX-deletedRoot),j-(treeY-insertedRoot), deletedRoot, insertedRoot, DEBUG);

      if (temp!=null) {
        ArrayList cross = crossProduct(temp,(ArrayList) submapOps.get(treeX, treeY));

        if (result==null) {
          result=cross;
        } else {
          result.addAll(cross);
        }
      }
    }
    
    
    return result;
  }


  /**
   * Builds a matrix using a list of operations this is used to recover the
   * filtered result again
   */
  protected ValueMatrix buildMatrixFromOps(ValueMatrix map, ArrayList ops) {
    ValueMatrix cell=new ValueMatrix(map.getRows(),map.getCols(),Short.valueOf((short) 0));
    fillFromOps(cell,ops);
    return cell;
  }

  protected void fillFromOps(ValueMatrix cell, ArrayList ops) {
	  // reset  current contents
	  MapCleaner.resetMatrix(cell);

	  int i=cell.getRows()-1,j=cell.getCols()-1;
	    for (int count=ops.size()-1;count>=0;count--) {
	      EditOperation m = (EditOperation) ops.get(count);
	      if (m.oldIndex==-1) {
	        cell.set(i,j,Short.valueOf(BIT_HORIZONTAL));
	        j--;
	      } else if (m.newIndex==-1) {
	        cell.set(i,j,Short.valueOf(BIT_VERTICAL));
	        i--;
	      } else {
	        cell.set(i,j,Short.valueOf(BIT_DIAGONAL));
	        i--;
	        j--;
	      }
	    }
  }

  void dumpTrace(boolean debug) {
	  Iterator i=trace.iterator();
	  if (debug) LOG.debug("Current StackTrace");
	  else LOG.error("Current StackTrace");
	  while(i.hasNext()) {
		  if (debug) LOG.debug("\tIn "+i.next());
		  else LOG.error("\tIn "+i.next());
	  }
  }
  
  /**
   * implements the steps needed to calculate and filter a fdist map,
   * @throws Exception if no score could be calculated for the map
   */
  @SneakyThrows
  public void prepareMap2(ValueMatrix map, int x, int y, Assessor assessor) {
	  try {
		  trace.push("prepareMap("+x+","+y+")");
	      // recursion detection
	      if (this.scores.get(x,y)!=null) {
	    	  trace.pop();
	    	  return;
	      }
	      MatrixPrinter.logMatrixTable(map, LOG);
	      // remove operations off the boundary cells
	      fixMap(map,x,y);
	      MatrixPrinter.logMatrixTable(map, LOG);
	      // remove redundant runs
	      propagate(map,x,y);
	      MatrixPrinter.logMatrixTable(map, LOG);
	      
	      // insert any safe submaps
	      while (insertSafeSubmaps2(map,x,y, assessor)) {
	    	  propagate(map,x,y);
	    	  MatrixPrinter.logMatrixTable(map, LOG);
	      }
	      
	      filterBest(map,x,y);

	    	  // clear the final partial cell
	      	  fixMap(map,x,y);
	    	  MatrixPrinter.logMatrixTable(map, LOG);

	      // the score must have been set by filterBest
	      	if (this.scores.get(x,y)==null) {
	      	throw new Exception("Failed to calculate map score.");
	      }
	      trace.pop();
    } catch (Exception E) {
    	dumpTrace(false);
    	LOG.error(E,E);
		throw E;
	}
  }

  /**
   * Recovers the map between the two trees rooted at x and y,
   * @return the edit operations of the first best solution,
   * reversed for use with the XMLUtils class
   */
  public ArrayList recoverMap(int x, int y) {
    System.out.println("entering recoverMap");
    ValueMatrix map = computeMap(x,y, new Assessor());
    MatrixPrinter.writeMatrixTable(map, System.out);
    prepareMap2(map,x,y, new Assessor());

    System.out.println("step2: recoverMap");
    ArrayList ops=XMLUtils.inverseList((ArrayList) ((ArrayList) submapOps.get(x,y)).get(0));
    System.out.println("existing recoverMap");
    return ops;
  }

  /** Removes redundant vertical or horizontal runs next to cells that
   * carry both a horizontal and a vertical operation, repeating until nothing changes
   */
  public void propagate(ValueMatrix map, int x, int y) {
	  int k;
	  boolean changed=false;
	  for (k=0;k<map.getCols();k++) {
		  // examine for submaps for each block
		  for (int i=0;i<map.getRows();i++) {
			  MapBlock b=buildRun(map,i,k);
			  if (b.isValid() && (b.redundantUp||b.redundantLeft)) {
				  changed=true;
		          if (b.redundantLeft) {
		        	  fillOps(map,x,y,i,k,MapCleaner.BIT_HORIZONTAL);
		          } else {
		        	  fillOps(map,x,y,i,k,MapCleaner.BIT_VERTICAL);		        	  
		          }
			  } else if (b.isValid()) {
			  }
		  }
	  }
	  // if any entries are changed, continue propagating
	  if (changed) {
		  propagate(map, x, y);
	  }
  }


}
