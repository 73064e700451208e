/*
 * Computes case-insensitive edit distances with a dynamic-programming recurrence in which
 * insertions and deletions cost 1. distance fills a full matrix over two strings and charges 2 for
 * a mismatched character. computeDistance, reached directly or through tokenDistance, runs the
 * same recurrence over two int arrays. There the substitution cost comes from a CostAssessor and
 * is scaled by CostAssessor.PAIR_COST, and the result is divided by the longer length. The methods
 * share no state, and each call builds its own matrix.
 */
package lanlaren.comparison.measures;

import lanlaren.comparison.dist.AbstractTreeDistance;
import lanlaren.comparison.dist.CostAssessor;
import lanlaren.comparison.xml.comparator.Assessor;

public class ArrayEditDistance {

    /**
     * Returns the raw, unnormalized cost; when one side is empty the answer is the other side's
     * length, so "" against "abc" gives 3.
     */
    public static float distance(String lhs, String rhs) {

        int leftLength = lhs.length();
        int rightLength = rhs.length();
        
        if (leftLength == 0) return rightLength;
        if (rightLength == 0) return leftLength;

        // Keeps the whole (leftLength+1) by (rightLength+1) table, so memory grows with the
        // product of the two lengths.
        float[][] current = new float[leftLength + 1][rightLength + 1];

        for (int i = 0; i <= leftLength; i++) {
            current[i][0] = i;
        }

        for (int j = 0; j <= rightLength; j++) {
            current[0][j] = j;
        }

        for (int i = 1; i <= leftLength; i++) {

            char lhsChar = Character.toLowerCase(lhs.charAt(i - 1));

            for (int j = 1; j <= rightLength; j++) {
                char rhsChar = Character.toLowerCase(rhs.charAt(j - 1));
                // A mismatch costs 2, the same as one deletion plus one insertion, so a
                // substitution never beats that pair. "ab" against "AC" gives a first row of 0 1
                // 2, then 1 0 1, then 2 1 2, for a final distance of 2.
                int substitutionCost = (lhsChar == rhsChar) ? 0 : 2;

                current[i][j] = min(current[i - 1][j] + 1, current[i][j - 1] + 1, current[i - 1][j - 1] + substitutionCost);
            }
        }

        return current[leftLength][rightLength];
    } 

    /**
     * Passes every argument through unchanged, so it returns exactly what computeDistance returns.
     */
    public static float tokenDistance(int[] lhs, int[] rhs, String dataW3CBaseURI, String comparisonBaseURI, CostAssessor ca, AbstractTreeDistance td, boolean preventTransposition) {
        return computeDistance(lhs, rhs, dataW3CBaseURI, comparisonBaseURI, ca, td, preventTransposition);
    }

    public static void main(String[] args) {
        try {
            String m = "They were reacting to the This is a test news that a whistle-blower tried to warn the government six months before Baby P's death in August 2007. "
                    + "Gordon Brown's spokesman said the correct procedures had been followed. "
                    + "Baby P, 17 months, died following abuse. His mother and two men were convicted of causing his death. "
                    + "The shadow childrens' secretary, Michael Gove, said no government department appeared to have been willing to act on a warning. "
                    + "The PM's spokesman said: There is an appropriate body for complaints regarding social care It is right that complaints should be directed to the Commission for Social Care Inspection to take appropriate action.";
            m += m;
            m += m;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static float min(float a, float b, float c) {
        float min = a;
        if (b < min)
            min = b;
        if (c < min)
            min = c;
        return min;
    }

    public static float computeDistance(int[] lhs, int[] rhs, String dataW3CBaseURI, String comparisonBaseURI, CostAssessor ca, AbstractTreeDistance td, boolean preventTransposition) {
        int leftLength = lhs.length;
        int rightLength = rhs.length;
        
        // With both arrays empty the distance is 0; with only one empty it is 1, the largest value
        // the length-normalized result below can reach when a matched cell costs at most 1.
        if (leftLength == 0 && rightLength == 0) return 0;
        if (leftLength == 0) return 1;
        if (rightLength == 0) return 1;
        
        // Only two rows are kept; lIndex names the row being filled and rIndex the previous one.
        float[][] current = new float[2][rightLength + 1];
        
        int lIndex = 0;
        int rIndex = 1;
        
        current[0][0] = 0;
        for (int i = 1; i <= rightLength; i++) {
            current[0][i] = current[0][i - 1] + 1;
        }
        float _default = current[0][rightLength];

        for (int i = 1; i <= leftLength; i++) {
            
            // On the first pass lIndex becomes 1 and rIndex 0, so the initialized row 0 serves as
            // the previous row; the two indices then swap on every pass.
            lIndex = (lIndex + 1) % 2;
            rIndex = (rIndex + 1) % 2;
            current[lIndex][0] = current[rIndex][0] + 1;
            
            int lhsVal = lhs[i - 1];
            for (int j = 1; j <= rightLength; j++) {
                
                int rhsVal = rhs[j - 1];
                
                // A fresh Assessor is created for every cell, so no Assessor state carries over
                // between comparisons.
                float substitutionCost = ca.assessCost(lhsVal, rhsVal, new Assessor(), td, preventTransposition, false, false);
                // Dividing by PAIR_COST expresses the assessed cost in the same units as the fixed
                // insert and delete cost of 1.
                substitutionCost /= CostAssessor.PAIR_COST;
                current[lIndex][j] = min(current[rIndex][j] + 1, current[lIndex][j-1] + 1, current[rIndex][j - 1] + substitutionCost);
            }
        }

        float distance = current[lIndex][rightLength];
        // Normalizes by the longer array; for example, a raw cost of 1.5 between lengths 2 and 3
        // gives 1.5 / 3 = 0.5.
        int len = rightLength > leftLength ? rightLength : leftLength;

        return distance/len;
    }
    
    /**
     * Uses the first row's length for every row, so the matrix must be rectangular.
     */
    public static void printMatrix(int[][] matrix) {
        for(int x = 0; x < matrix.length; x++) {
            for(int y = 0; y < matrix[0].length; y++) {
                System.out.print(" " + matrix[x][y]);
            }
            System.out.println("");
        }
    }
}
