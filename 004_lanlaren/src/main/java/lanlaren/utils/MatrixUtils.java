package lanlaren.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.StringTokenizer;

import lanlaren.comparison.measures.StableMarriage;

public class MatrixUtils {
	public static short[][] copy(short[][] mat) {
		short[][] result = mat.clone();
		for (int i = 0; i < mat.length; i++) {
			result[i] = mat[i].clone();
		}
		return result;
	}
	public static short[][] allocateLike(short[][] mat) {
		short[][] result = new short[mat.length][mat[0].length];
		return result;
	}
	public static void fill(int[][] mat, int v) {
		for (int i = 0; i < mat.length; i++) {
			for (int j = 0; j < mat[0].length; j++) {
				mat[i][j] = v;
			}
		}
	}
	
	public static void fill(short[][] mat, short v) {
		for (int i = 0; i < mat.length; i++) {
			for (int j = 0; j < mat[0].length; j++) {
				mat[i][j] = v;
			}
		}

	}
	
	/*check if an element of the pattern placed at target point conflicts with the neighbours of its element */
	static boolean conflictsNeighbour(short[][]target, short[][]pattern, int pi, int pj, int ti,int tj){
		if (pi<pattern.length-1){
			if (pattern[pi+1][pj]!=0){
				if ((target[ti+1][tj]&pattern[pi+1][pj])==pattern[pi+1][pj])
					return true ; 
			}
		}
		if (pj<pattern[0].length-1){
			if (pattern[pi][pj+1]!=0){
				if ((target[ti][tj+1]&pattern[pi][pj+1])==pattern[pi][pj+1])
					return true;

			}
		}
		
		if (pi<pattern.length-1 && pj<pattern[0].length-1){
			if (pattern[pi+1][pj+1]!=0){
				if ((target[ti+1][tj+1]&pattern[pi+1][pj+1])==pattern[pi+1][pj+1])
					return true;
			}
		}
		
		return false;
		
	}
	
	public static boolean canPlaceAt(short[][]target, short[][] pattern, int ti, int tj){
		int tRows = pattern.length;
		int tCols = pattern[0].length;
		int startI = ti; 
		int startJ = tj;

		for (int i=tRows-1, iT=startI;i>=0;i--, iT--)
			for (int j=tCols-1, jT=startJ;j>=0;j--,jT--){
				// There is a tree at this point(pattern)
				if (pattern[i][j]!=0){
					// 1- check that there is no wall at this point
					if ((target[iT][jT]&0xF8)!= 0)
						return false;

					// 2- check that there is nothing in this place
					if ((target[iT][jT]&pattern[i][j])!=pattern[i][j])
					{
						if (conflictsNeighbour(target, pattern, i, j, iT, jT))
							return false;
					}

				}
				
			}

		return true;

	}
	/*Like the method above, but tolerates a single occupied cell that the pattern does not fully cover*/
	public static boolean fitsWithOneOverlap(short[][]target, short[][] pattern, int ti, int tj){
		int tRows = pattern.length;
		int tCols = pattern[0].length;
		int startI = ti; 
		int startJ = tj;
		int crosses = 0;

		for (int i=tRows-1, iT=startI;i>=0;i--, iT--)
			for (int j=tCols-1, jT=startJ;j>=0;j--,jT--){
				// There is a tree at this point(pattern)
				if (pattern[i][j]!=0){
					// 1- check whether something occupies this point
					if ((target[iT][jT]&0x7)!= 0)
					{ 
						// 2- check that the occupant differs from the pattern
						if ((target[iT][jT]&pattern[i][j])!=pattern[i][j])
						{
							if (crosses!=0)
								return false;
							else{
								crosses=1;
							}
						}
					}

				}
				
			}

		return true;

	}

	/*Reads a file of comma separated rows and translates it to a matrix */
	public static short[][] readMatrix(String fileName) throws IOException {
		byte[] bytes;
		try (InputStream input = new FileInputStream(fileName)) {
			bytes = new byte[input.available()];
			input.read(bytes);
		}
		
		String s = new String(bytes);
		StringTokenizer tok = new StringTokenizer(s, "\n");
		ArrayList matrixToks = new ArrayList();
		while (tok.hasMoreTokens()) {
			StringTokenizer tok2 = new StringTokenizer(tok.nextToken(), ",");
			ArrayList tmp = new ArrayList();
			while (tok2.hasMoreTokens()) {
				String tokkk = tok2.nextToken().trim();
				if (!tokkk.equals("")) tmp.add(""+Short.parseShort(tokkk));
			}
			short[] tt = new short[tmp.size()];
			for (int i = 0; i < tt.length; i++) {
				tt[i] = Short.parseShort((String)tmp.get(i));
			}
			
			if (tt.length>0)
			matrixToks.add(tt);
		}
		
		short[][] matrixTest = new short[matrixToks.size()][];
		for (int i = 0; i < matrixTest.length; i++) {
			matrixTest[i] = (short[]) matrixToks.get(i);
		}
		
		return matrixTest;
		
		
	}
	
	
	/*sets all the rows to null*/
	public static void clearRows(short[][] mat) {
		for (int i = 0; i < mat.length; i++) {
			mat[i] = null;
		}
		
	}
	
	/*sets the values of part of the target in overwrite mode*/
	public static void overwriteWith(short[][]target, short[][] pattern, int ti, int tj){
		int tRows = pattern.length;
		int tCols = pattern[0].length;
		int startI = ti; 
		int startJ = tj;

		for (int i=tRows-1, iT=startI;i>=0;i--, iT--)
			for (int j=tCols-1, jT=startJ;j>=0;j--,jT--){
				// There is a tree at this point(pattern)
				if (pattern[i][j]!=0){
					target[iT][jT]=pattern[i][j];

				}
				
			}
			

	}
	
	/*sets the values of part of the target by OR-ing the pattern into it*/
	public static void orInto(short[][]target, short[][] pattern, int ti, int tj){
		int tRows = pattern.length;
		int tCols = pattern[0].length;
		int startI = ti; 
		int startJ = tj;

		for (int i=tRows-1, iT=startI;i>=0;i--, iT--)
			for (int j=tCols-1, jT=startJ;j>=0;j--,jT--){
				// There is a tree at this point(pattern)
				if (pattern[i][j]!=0){
					target[iT][jT]=(short) (target[iT][jT]|pattern[i][j]);

				}
				
			}
			

	}
	
	
	/*Returns a submatrix of another matrix*/
	public static short[][] subMatrix(short[][] mat, int r0, int c0, int r1, int c1) {
		short[][] result = new short[r1-r0+1][c1-c0+1];
		int i=0;
		for (int r = r0; r <= r1; r++) {
			int j=0;
			for (int c = c0; c <= c1; c++) {
				result[i][j]=mat[r][c];
				j++;
			}
			i++;
		}
		return result;
	}
	
	public static ValueMatrix subMatrix(ValueMatrix mat, int r0, int c0, int r1, int c1) {
		ValueMatrix result = new ValueMatrix(r1-r0+1,c1-c0+1,(Short)mat.getDefaultValue());
		int i=0;
		for (int r = r0; r <= r1; r++) {
			int j=0;
			for (int c = c0; c <= c1; c++) {
				result.set(i, j, (Short)mat.get(r, c));
				j++;
			}
			i++;
		}
		
		return result;
	}
	
	//similar to subMatrix, but generates the results into a target instead of a new matrix 
	public static short[][] copySubMatrixInto(short[][] mat, int r0, int c0, int r1, int c1, short[][] target) {
		int i=0;
		for (int r = r0; r <= r1; r++) {
			int j=0;
			for (int c = c0; c <= c1; c++) {
				target[i][j]=mat[r][c];
				j++;
			}
			i++;
		}
		return target;
	}

	public static ValueMatrix copySubMatrixInto(ValueMatrix mat, int r0, int c0, int r1, int c1, ValueMatrix target) {
		int i=0;
		for (int r = r0; r <= r1; r++) {
			int j=0;
			for (int c = c0; c <= c1; c++) {
				target.set(i, j, (Short)mat.get(r, c));
				j++;
			}
			i++;
		}
		return target;
	}
	
	
	public static float[][] matchWithThreshold(float[][] ars, String[] features, String[] modules, float threshold) {
		
		System.out.println("Threshold = " + threshold);
		
		StableMarriage sm = new StableMarriage(ars, features, modules, threshold);
		int[] match = sm.match();
		float[][] result = new float[ars.length][ars[0].length];
		for (int i = 0; i < result.length; i++) {
			for (int j = 0; j < result[0].length; j++) {
				result[i][j] = -1;
			}
		}
		for (int i=0; i < match.length; i++) {
			if (match[i]!=-1)
				result[match[i]][i] = ars[match[i]][i];
		}
		return result;
	}
	
	/*finds the minimum of a row i and keep it, others are changed to -1*/
	static void keepRowMin(float[][] mat, int row) {
		float min = rowMin(mat, row);
		for (int j = 0; j < mat[0].length; j++) {
			if (mat[row][j]!=min) {
				mat[row][j] = -1;
			}
		}
		
	}
	
	/*Find the minimum value in a row */
	static float rowMin(float[][] mat, int row) {
		float min = 100;
		for (int j = 0; j < mat[0].length; j++) {
			if (mat[row][j]<min && mat[row][j]!=-1) {
				min = mat[row][j];
			}
		}
		return min;
	}
	
	/*keep the minimum of given column and change the rest to -1*/
	static void keepColumnMin(float[][] mat, int col) {
		float min = columnMin(mat, col);
		for (int i = 0; i < mat.length; i++) {
			if (mat[i][col]!=min) {
				mat[i][col] = -1;
			}
		}
		
	}
	
	/*find the minimum value in a column */
	static float columnMin(float[][] mat, int col) {
		float min = 100;
		for (int i = 0; i < mat.length; i++) {
			if (mat[i][col]<min && mat[i][col]!=-1) {
				min = mat[i][col];
			}
		}
		return min;
	}
	
	/*Collects the entries that are not -1 as label pairs with their value*/
	public static ArrayList collectMatches(float[][] mat, String[] labelI, String[] labelJ) {	
	
		ArrayList result = new ArrayList();
		
		for (int i = 0; i < mat.length; i++) {
			for (int j = 0; j < mat[0].length; j++) {
				if (mat[i][j]!=-1) {
					result.add(new String[]{labelI[i], labelJ[j], ""+mat[i][j]});     
				}
			}
		}
		
		return result;
	}
	
	
}
