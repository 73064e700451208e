/*
 * Computes a case-insensitive Levenshtein-style distance between two strings, using two rolling
 * rows in which insert and delete cost 1 and a mismatched character costs 2. normalizedDistance
 * divides that cost by the combined length, so results fall between 0 and 1.
 */
package lanlaren.comparison.measures;

public class StringEditDistance {

    /**
     * Two empty strings give 0 rather than dividing by zero. "ab" against "AC" costs 2, and 2 / 4
     * gives 0.5.
     */
    public static float normalizedDistance(String first, String second) {
        if (first.length() + second.length() == 0)
            return 0;
        int minLength = first.length();
        if (minLength < second.length()) {
          // When first is shorter it is passed as rhs, so the rows are sized by the shorter
          // string; the costs are symmetric, so the distance is unchanged.
          return (float) distance(second, first)/(first.length() + second.length());  
        }
        return (float) distance(first, second)/(first.length() + second.length());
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

    private static int min(int a, int b, int c) {
        int min = a;
        if (b < min)
            min = b;
        if (c < min)
            min = c;
        return min;
    }

    public static int distance(String lhs, String rhs) {

        int leftLength = lhs.length();
        int rightLength = rhs.length();
        
        // An empty side costs one insertion per character of the other side.
        if (leftLength == 0) return rightLength;
        if (rightLength == 0) return leftLength;

        // Two rows of rightLength+1 cells replace the full table; rIndex holds the previous row.
        int[][] current = new int[2][rightLength + 1];
        
        int lIndex = 0;
        int rIndex = 1;

        for (int j = 0; j <= rightLength; j++) {
            current[0][j] = j;
        }

        for (int i = 1; i <= leftLength; i++) {
            
            // Swapping the indices makes the row just filled become the previous row, and the row
            // being overwritten becomes the one two steps back.
            lIndex = (lIndex + 1) % 2;
            rIndex = (rIndex + 1) % 2;
            current[lIndex][0] = i;

            char lhsChar = Character.toLowerCase(lhs.charAt(i - 1));

            for (int j = 1; j <= rightLength; j++) {
                char rhsChar = Character.toLowerCase(rhs.charAt(j - 1));
                // A mismatch costs 2, equal to a deletion plus an insertion, which caps the total
                // at the sum of the two lengths.
                int substitutionCost = (lhsChar == rhsChar) ? 0 : 2;

                current[lIndex][j] = min(current[rIndex][j] + 1, current[lIndex][j-1] + 1, current[rIndex][j - 1] + substitutionCost);
            }
        }

        // After the last swap, lIndex points at the row for the full lhs, so its final cell is the
        // answer.
        int distance = current[lIndex][rightLength];

        return distance;

    }
    
    /**
     * Reads matrix[0].length for every row, so it expects a non-empty rectangular matrix.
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
