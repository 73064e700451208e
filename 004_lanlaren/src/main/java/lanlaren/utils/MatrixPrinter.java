/*
 * Static helpers that turn grids, arrays and matrices into text, write that text to streams or
 * send it to a log4j logger, and build one RDF/XML alignment document. The flag-grid formatters
 * draw each cell as a glyph three characters wide and two lines tall, built from its bit flags. A
 * header line carries column numbers, and the second line of each cell row carries the row number.
 * The write methods format first, then write bytes in the platform default charset, printing and
 * swallowing any exception. The log methods skip the formatting work when the logger's effective
 * level is above DEBUG, unless override is set.
 */
package lanlaren.utils;

import java.io.OutputStream;
import java.io.PrintStream;
import java.text.DecimalFormat;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class MatrixPrinter {

	/**
	 * Formats a grid of flag cells with column and row numbers.
	 */
	public static String formatShortGrid(short[][] cells) {
		// Only a null outer array is handled. A zero-length array throws at cells[0], and the
		// width comes from row 0, so every row must be at least that long.
		if (cells == null)
			return "[]";
		return formatShortGrid(cells, cells[0].length, cells.length);
	}
	public static String formatShortGrid(short[][] cells, int x, int y) {
		if (cells == null)
			return "[]";
		// The leading three spaces line the header up past the row-number column. Each label is
		// padded to three characters: 7 gives " 7 ", 42 gives "42 " and 123 gives "123". Labels of
		// 1000 or more take more than three characters.
		String retstring = "\n   ";
		for (int i = 0; i < x; i++) {
			if (i < 10)
				retstring = retstring + " " + i + " ";
			else if (i < 100)
				retstring = retstring + i + " ";
			else
				retstring = retstring + i;
		}
		for (int j = 0; j < y; j++) {
			// Each row adds two text lines, and each line ends in a newline.
			String newrow = formatShortRowFlags(cells[j], x, j);
			retstring = retstring + newrow;
		}
		return retstring;
	}	

	// Each cell is drawn on two text lines from its flag bits 1, 2, 4, 8 and 16.
	public static String formatShortRowFlags(short[] intimages, int x, int j) {
		// First line of each cell: a backslash for bit 4, then '+' for bits 8 and 16 together, '*'
		// for 8 alone or '@' for 16 alone, then '|' for bit 1. For example, 13 (1+4+8) draws
		// "\*|".
		String retstring = "   ";
		// The loop runs to x, not to intimages.length, so an x larger than the row throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < x; i++) {
			if ((intimages[i] & 4) != 0)
				retstring = retstring + "\\";
			else
				retstring = retstring + " ";
			if ((intimages[i] & 8) != 0) {
				if ((intimages[i] & 0x10) != 0)
					retstring = retstring + "+";
				else
					retstring = retstring + "*";
			} else if ((intimages[i] & 0x10) != 0) 
				retstring = retstring + "@";
			else
				retstring = retstring + " ";
			if ((intimages[i] & 1) != 0)
				retstring = retstring + "|";
			else
				retstring = retstring + " ";
		}
		retstring = retstring + "\n";
		// The row number is right-aligned in three characters. Each cell then draws '_' for bit 2,
		// a middle backslash for bit 4 or else '_' for bit 2, and '|' for bit 1. For example, 6
		// (2+4) draws "_\ ".
		if (j < 10)
			retstring = retstring + "  " + j;
		else if (j < 100)
			retstring = retstring + " " + j;
		else
			retstring = retstring + j;
		for (int i = 0; i < x; i++) {
			if ((intimages[i] & 2) != 0)
				retstring = retstring + "_";
			else
				retstring = retstring + " ";
			if ((intimages[i] & 4) != 0)
				retstring = retstring + "\\";
			else if ((intimages[i] & 2) == 2)
				retstring = retstring + "_";
			else
				retstring = retstring + " ";
			if ((intimages[i] & 1) != 0)
				retstring = retstring + "|";
			else
				retstring = retstring + " ";
		}
		return retstring + "\n";
	}


	/**
	 * Formats a matrix of flag cells with column and row numbers.
	 */
	public static String formatMatrixTable(ValueMatrix cells, int x, int y) {
		if (cells == null) return "[]";
		String retstring = "\n   ";
		for (int i = 0; i < x; i++){
			if (i < 10) 
				retstring = retstring +" "+i+" ";
			else if (i < 100) {
				retstring = retstring + i + " ";
			} else 
				retstring = retstring + i;
		}

		for (int j = 0; j < y; j++){
			// Each row is fetched through cells.row(j) and drawn by the MatrixRow variant below.
			String newrow = formatShortVectorRows(cells.row(j), x, j);
			retstring = retstring + newrow;
		}
		return retstring;
	}	

	/**
	 * Uses the same glyph rules as formatShortRowFlags, but reads each cell through get(i) with a
	 * cast to Short. Any element that is not a Short throws ClassCastException.
	 */
	public static String formatShortVectorRows(MatrixRow intimages, int x, int j) {
		String retstring = "   ";
		for (int i = 0; i < x; i++){
			if ((((Short)intimages.get(i)).shortValue() & 4) != 0)
				retstring = retstring +"\\";  
			else
				retstring = retstring + " "; 
			if (( ((Short)intimages.get(i)).shortValue() & 8) != 0) {
				if (( ((Short)intimages.get(i)).shortValue() & 0x10) != 0)
					retstring = retstring +"+"; 
				else
					retstring = retstring +"*"; 
			} else if (( ((Short)intimages.get(i)).shortValue() & 0x10) != 0)
				retstring = retstring +"@";
			else
				retstring = retstring + " "; 
			if (( ((Short)intimages.get(i)).shortValue() & 1) != 0)
				retstring = retstring +"|";
			else
				retstring = retstring +" ";
		}
		retstring = retstring + "\n";
		if (j < 10)
			retstring = retstring + "  " + j;
		else if (j < 100)
			retstring = retstring + " " + j;
		else 
			retstring = retstring + j;
		for (int i = 0; i < x; i++){
			if (( ((Short)intimages.get(i)).shortValue() & 2) != 0)
				retstring = retstring +"_";
			else 
				retstring = retstring +" ";
			if (( ((Short)intimages.get(i)).shortValue() & 4) != 0)
				retstring = retstring +"\\";
			else if (( ((Short)intimages.get(i)).shortValue() & 2) == 2)
				retstring = retstring +"_";
			else
				retstring = retstring +" ";
			if (( ((Short)intimages.get(i)).shortValue() & 1) != 0)
				retstring = retstring +"|";
			else
				retstring = retstring +" ";
		}
		return retstring + "\n";
	}

	
	public static String formatIntArray(int[] ar) {
		// For {3, 5} this gives "[ 3 5]"; an empty array gives "[]".
		String res = "[";
		for (int i = 0 ; i < ar.length ; i++)
			res = res + " " + ar[i]; 
		return res + "]" ;
	}

	public static void writeIntArray(int[] ar, OutputStream stream) {		
		try {
			// Every element is written as it is reached, so a failure part way leaves partial
			// output on the stream.
			stream.write(("\n[").getBytes());
			for (int i = 0 ; i < ar.length ; i++)
				stream.write((" " + ar[i]).getBytes()); 
			stream.write(("]").getBytes());
		} catch (Exception e) {e.printStackTrace(); }
	}
	
	public static void writeShortArray(short[] ar, OutputStream stream, int last) {
		try {
			// last is clamped to the final index. With last 10 and 4 elements, indices 0 to 3 are
			// written. A negative last, or an empty array, writes just "\n[]".
			if (last>(ar.length-1)) last=ar.length-1;
			stream.write(("\n[").getBytes());
			for (int i = 0 ; i <=last ; i++)
				stream.write((" " + ar[i]).getBytes());
			stream.write(("]").getBytes());
		} catch (Exception e) {e.printStackTrace(); }
	}

	
	public static void writeObjectArray(Object[] ar, OutputStream stream) {		
		try {
			// The whole text is built first and sent in one write, with each element converted by
			// string concatenation.
			String res = "\n[";
			for (int i = 0 ; i < ar.length ; i++)
				res = res + " " + ar[i]; 		
			stream.write((res + "]").getBytes());
		} catch (Exception e) {e.printStackTrace(); }
	}

	public static void printBooleanMatrix(boolean[][] matrix, PrintStream stream) {
		stream.println("[");
		for (int i = 0 ; i < matrix.length ; i++) {
			// The column count comes from row 0, so shorter rows throw and longer rows are cut
			// off.
			for (int j = 0 ; j < matrix[0].length ; j++)
			stream.print((matrix[i][j] ? "T" : "-" ) + "\t");
			stream.print("\n");
		}
		stream.println("]");
	}


	public static String formatFloatMatrix(float[][] floats) {
		String res = "\n";
		// "###.##" prints at most two decimals and drops trailing zeros: 3.5 shows "3.5" and 2.0
		// shows "2". The decimal separator follows the default locale.
		DecimalFormat df = new DecimalFormat("###.##");
		for (int i = 0 ; i < floats.length ; i++) {
			for (int j = 0 ; j < floats[0].length ; j++)
			res = res + ( floats[i][j] == -1 ? "-" : df.format(floats[i][j])) + "\t";
			res = res + "\n";
		}
		return res;
	}

	public static void writeIntMatrix(int[][] matrix, int x, int y, OutputStream stream) {
		try {
			// x is passed on as the outer (row) count and y as the inner count.
			String res = formatIntGrid(matrix, x, y);
			stream.write(res.getBytes());
		} catch (Exception e) {e.printStackTrace(); }
	}
	public static void writeShortMatrix(short[][] matrix, OutputStream stream) {
		try {
			String res = formatShortGridBrackets(matrix);
			stream.write(res.getBytes());
		} catch (Exception e) {e.printStackTrace(); }
	}

	public static void writeObjectMatrix(Object[][] matrix, OutputStream stream) {
		try {
			String res = formatObjectGrid(matrix);
			stream.write(res.getBytes());
		} catch (Exception e) {e.printStackTrace(); }
	}

	public static void writeShortGrid(short[][] matrix, OutputStream stream) {
		try {
			String res = formatShortGrid(matrix);
			stream.write(res.getBytes());
		} catch (Exception e) {e.printStackTrace(); }
	}

	public static void writeMatrixTable(ValueMatrix cells, OutputStream stream) {
		try {
			// A null cells throws NullPointerException at getCols() inside the try, so it is
			// printed rather than thrown.
			String res = formatMatrixTable(cells, cells.getCols(), cells.getRows());
			stream.write(res.getBytes());
		} catch (Exception e) {e.printStackTrace(); }
	}

	public static void logShortGrid(short[][] cells, Logger logger) {
		logShortGrid(cells, logger, false);
	}
	public static void logShortGrid(short[][] cells, Logger logger, boolean override) {
		// With override, the grid is logged at INFO and then also falls through to the DEBUG call
		// below.
		if (override)
			logger.info(formatShortGrid(cells));
		else if (logger.getEffectiveLevel().toInt() > Level.DEBUG.toInt())
			return;
		logger.debug(formatShortGrid(cells));
	}
	public static void logMatrixTable(ValueMatrix cells, Logger logger) {
		logMatrixTable(cells, logger, false);
	}
	public static void logMatrixTable(ValueMatrix cells, Logger logger, boolean override) {
		if (override)
			logger.info(formatMatrixTable(cells, cells.getCols(), cells.getRows()));
		else if (logger.getEffectiveLevel().toInt() > Level.DEBUG.toInt())
			return;
		try {
			logger.debug(formatMatrixTable(cells, cells.getCols(), cells.getRows()));
		} catch (Exception e) {e.printStackTrace(); }
	}

	public static void writeShortGridWithFlags(short[][] matrix, OutputStream stream) {
		String res = "\n   ";
		// The header width comes from row 0, so an empty matrix throws here.
		for (int i = 0 ; i < matrix[0].length ; i++)
			if (i < 10)
				res = res + " " + i + " ";
			else if (i < 100) 
				res = res + i + " ";
			else
				res = res + i;
		try {
			stream.write(res.getBytes());
		} catch (Exception e) {e.printStackTrace(); }
		// Rows are written one at a time, each as soon as it is built.
		for (int i = 0 ; i < matrix.length ; i++)
			writeShortRowFlags(matrix[i], i, stream);
	}

	public static void writeShortRowFlags(short[] matrixRow, int rownum, OutputStream stream){
		String res = "   ";
		for (int j = 0 ; j < matrixRow.length ; j++) {
			// the drawing flags sit above the low six bits
			int flags = (matrixRow[j] >> 6);
			// This glyph set has no '+' or '@': the middle character is '*' for flag 8 alone. For
			// example, 320 shifts to flags 5 and draws "\ |". A negative value shifts
			// arithmetically and keeps its sign bits, so -1 sets every flag.
			if ((flags & 4) == 4) res = res + "\\";
			else res = res + " ";
			if ((flags & 8) == 8) 
				res = res + "*";
			else
				res = res + " ";
			if ((flags & 1) == 1) res = res + "|";
			else res = res + " ";
		}
		res = res + "\n";
		if (rownum < 10) 
			res = res + "  " + rownum;
		else if (rownum < 100) 
			res = res + " " + rownum;
		else
			res = res + rownum;
		for (int j = 0 ; j < matrixRow.length ; j++) {
			int flags = ((int)matrixRow[j]) >> 6;
			if ((flags & 2) == 2) res = res + "_";
			else res = res + " ";
			if ((flags & 4) == 4)
				res = res + "\\";
			else if ((flags & 2) == 2)
				res = res + "_"; 
			else
				res = res + " ";
			if ((flags & 1) == 1) res = res + "|";
			else res = res + " ";
		}
		res = res + "\n";
		try {
			stream.write(res.getBytes());
		} catch (Exception e) {e.printStackTrace(); }
	}


	/**
	 * Formats an int matrix as a padded table.
	 */
	public static String formatIntGrid(int[][] matrix, int x, int y) {
		String res = "\n[";
		// i walks the outer array and y bounds each inner row. Values from 0 to 999 are
		// right-aligned in four characters: 5 gives "   5" and 42 gives "  42". For -1 the two
		// spaces give "  -1". Other negatives count as below 10 and get three spaces.
		for (int i = 0 ; i < x ; i++) {
			if (matrix[i] != null) {
				for (int j = 0 ; j < y ; j++) {
					if (matrix[i][j] == -1)
						res = res + "  ";
					else if (matrix[i][j] < 10) 
						res = res + "   ";
					else if (matrix[i][j] < 100) 
						res = res + "  ";
					else 
						res = res + " ";
					res = res + matrix[i][j];
				}
			} else 
				res = res + "null";
			// Each row ends with "\n " so the next row lines up after the opening bracket.
			res = res + "\n ";
		}
		return res + "]\n";
	}

	/**
	 * Formats an IntMatrix as a padded table.
	 */
	public static String formatCellGrid(IntMatrix matrix, int x, int y) {
		String res = "\n[";
		for (int i = 0 ; i < x ; i++) {
			for (int j = 0 ; j < y ; j++) {
				// Uses the same padding as formatIntGrid, with i passed as the first argument to
				// get. There is no null-row check here.
				if (matrix.get(i, j) == -1)
					res = res + "  ";
				else if (matrix.get(i, j) < 10) 
					res = res + "   ";
				else if (matrix.get(i, j) < 100) 
					res = res + "  ";
				else 
					res = res + " ";
				res = res + matrix.get(i, j);
			}
			res = res + "\n ";
		}
		return res + "]\n";
	}


	public static String formatIntegerTable(ValueMatrix cells, int x, int y) {
		String res = "\n[";
		for (int i = 0 ; i < x ; i++) {			
			for (int j = 0 ; j < y ; j++) {
				// Each cell is cast to Integer, so any other type throws ClassCastException.
				if (((Integer)cells.get(i, j)).intValue() == -1)
					res = res + "  ";
				else if (((Integer)cells.get(i, j)).intValue() < 10) 
					res = res + "   ";
				else if (((Integer)cells.get(i, j)).intValue() < 100) 
					res = res + "  ";
				else 
					res = res + " ";
				res = res + cells.get(i, j);
			}
			res = res + "\n ";
		}
		return res + "]\n";
	}
	
	public static String formatShortGridBrackets(short[][] matrix) {
		String res = "\n[";
		// Each row's own length is used, so ragged rows and null rows (printed as "null") are
		// accepted.
		for (int i = 0 ; i < matrix.length ; i++) {
			if (matrix[i] != null) {
				for (int j = 0 ; j < matrix[i].length ; j++) {
					if (matrix[i][j] == -1)
						res = res + "  ";
					else if (matrix[i][j] < 10) 
						res = res + "   ";
					else if (matrix[i][j] < 100) 
						res = res + "  ";
					else 
						res = res + " ";
					res = res + matrix[i][j];
				}
			} else 
				res = res + "null";
			res = res + "\n ";
		}
		return res + "]\n";
	}

	public static String formatObjectGrid(Object[][] matrix) {
		String res = "\n[";
		for (int i = 0 ; i < matrix.length ; i++) {
			if (matrix[i] != null) {
				// Each element is preceded by a tab and converted by string concatenation.
				for (int j = 0 ; j < matrix[i].length ; j++)
					res = res + "\t" + matrix[i][j];
			} else 
				res = res + "null";
			res = res + "\n ";
		}
		return res + "]\n";
	}
	
	/**
	 * Builds the content of an alignment file.
	 * 
	 * @param elements Alignment elements.
	 * @param onto1 Name of the first ontology.
	 * @param onto2 Name of the second ontology.
	 * @param uri1 URI of the first ontology, prefixed with '#' to elements that have none.
	 * @param uri2 URI of the second ontology, prefixed with '#' to elements that have none.
	 * @return The content of an Alignment file ready for writing to file.
	 */
	public static String buildAlignmentXml(String[][] elements, String onto1, String onto2, String uri1, String uri2) {
		// The header values go through escapeXml, so they are safe as element text.
		String res= 
			  "<rdf:RDF xmlns='http://knowledgeweb.semanticweb.org/heterogeneity/alignment' " 
			+ "xmlns:rdf='http://www.w3.org/1999/02/22-rdf-syntax-ns#' "
			+ "xmlns:xsd='http://www.w3.org/2001/XMLSchema#'><Alignment> "
			+ "\t<xml>yes</xml> "
			+ "\t<level>0</level> "
			+ "\t<type>11</type> "
			+ "\t<onto1>" + escapeXml(onto1) + "</onto1> "
			+ "\t<onto2>" + escapeXml(onto2) + "</onto2> "
			+ "\t<uri1>" + escapeXml(uri1) + "</uri1> "
			+ "\t<uri2>" + escapeXml(uri2) + "</uri2> ";
		for (int i=0; i<elements.length; i++) {
			// Null rows are skipped. Every other row needs at least two elements: entity1 and
			// entity2.
			if (elements[i] != null)
			res +=
			  "<map>"
			+ "\t<Cell>"
			+ "\t\t<entity1 rdf:resource='"	+ escapeXml((elements[i][0].indexOf("#") == -1 ? uri1 + "#" : "") + elements[i][0]) + "'/>" 
			+ "\t\t<entity2 rdf:resource='"	+ escapeXml((elements[i][1].indexOf("#") == -1 ? uri2 + "#" : "") + elements[i][1]) + "'/>"
			+ "\t\t<measure rdf:datatype='http://www.w3.org/2001/XMLSchema#float'>1.0</measure>"
			+ "\t\t<relation>=</relation> "
			+ "\t</Cell>"
			+ "</map>";
		}			
		res += "\t</Alignment> </rdf:RDF>";
		
		return res;
	}

	/** The text as XML character data or as a quoted attribute value. */
	static String escapeXml(String text) {
		// The ampersand is replaced first, so the entities added by the later replacements are not
		// escaped again: "a<b&c" becomes "a&lt;b&amp;c". A null text throws NullPointerException.
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;").replace("\"", "&quot;");
	}

}
