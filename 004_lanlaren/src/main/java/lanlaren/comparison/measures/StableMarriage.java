package lanlaren.comparison.measures;

import java.util.LinkedList;
import java.util.Random;

import org.apache.log4j.Logger;

public class StableMarriage {

    static Logger logger = Logger.getLogger(StableMarriage.class.getName());
    private int[][] manPreferences;
    private int[][] womanPreferences;

    String[] manNames;
    String[] womanNames;
    float[][] scores;

    private static final boolean verbose = false;

    private Random random = new Random();

    public static void main(String[] args) {
        float[][] mat = {
            {0.3f, 0.1f, 0.2f, 0.3f, 0.0f},
            {0.4f, 0.3f, 0.4f, 0.0f, 0.0f},
            {0.1f, 0.2f, 0.3f, 0.3f, 0.0f},
            {0.5f, 0.1f, 0.1f, 0.3f, 0.0f}
        };
        int[] marriages = new StableMarriage(mat, null, null, 1.0f).match();
        printMarriages(marriages);
    } 
    
    public StableMarriage(float[][] mat, String[] manNames, String[] womanNames, float threshold) {
        super();
        this.scores = mat;
        this.manNames = manNames;
        this.womanNames = womanNames;
        /* manPreferences is a 2d array.
         * One line per man mentioned in the matrix.
         * Each line contains the identity of the women the man prefers.
         */
        manPreferences = new int[mat.length][];
        for (int man = 0; man < manPreferences.length; man++) {
            float[] row = copyRow(mat, man);
            float[] f = row.clone();
            manPreferences[man] = selectPreferences(row, threshold);
        }
        /* womanPreferences is a 2d array.
         * One line per woman mentioned in the matrix.
         * Each line contains the identity of the men she prefers.
         */
        womanPreferences = new int[mat[0].length][];
        for (int woman = 0; woman < womanPreferences.length; woman++) {
            float[] col = copyColumn(mat, woman);
            float[] f = col.clone();
            womanPreferences[woman] = selectPreferences(col, threshold);
        }
    }
    
    String formatMatches(int[] m, float[] f, String[] w) {
        if (m.length == 0 || m[0] == -1) {
            return "[]";
        }
        String match = w[m[0]] + "(" + f[m[0]] + ")";
        for (int i = 1; i < m.length; i++) {
            if (m[i] == -1) continue;
            match += ", " + w[m[i]] + "(" + f[m[i]] + ")";
        }
        return "[" + match + "]";
    }

    String formatScores(float[] f, String[] w) {
        String match = ""; 
        for (int i = 0; i < f.length; i++) {
            if (f[i] != -1) {
                match += ", " + w[i] + "(" + f[i] + ")";
            }
        }
        return "[" + match + "]";
    }

    public int[] match() {
        //Woman w is initially engaged to no one, i.e. w is free
        int[] engagedTo = new int[womanPreferences.length];  // Woman i is engaged to engagedTo[i]
        for (int i = 0; i < engagedTo.length; i++)
            engagedTo[i] = -1;

        //Man m proposes to his first woman choice according to mat matrix
        LinkedList<Integer> freePeopleList = new LinkedList<Integer>();
        for (int i = 0; i < manPreferences.length; i++) {
            freePeopleList.add(i);
        }
        int[] manPropositions = new int[manPreferences.length];

        // Stable marriage algorithm itself
        while (!freePeopleList.isEmpty()) {

            Integer m = freePeopleList.remove();
            log("m: " + m + ", ");
            log("len: " + manPreferences[m].length + ", ");
            log("next: " + manPropositions[m]);
            if (manPropositions[m] >= manPreferences[m].length)
                continue; // man exhausted his proposition list
            int w = manPreferences[m][manPropositions[m]];
            if (w == -1) continue;
            manPropositions[m]++;     // next time, m propose to next woman in his list
            if (engagedTo[w] == -1) { // w is not engaged
                 engagedTo[w] = m;     
                 continue;
            }
            
            int current = engagedTo[w];
            float gapCurrent = scores[current][w] - scores[m][w];
            int currentNext = manPropositions[current] < manPreferences[current].length ? manPreferences[current][manPropositions[current]] : -1;
            float gapNext = (currentNext != -1 ? scores[current][currentNext] : 100) - scores[current][w];
            if (womanPrefers(w, m, current) && gapCurrent >= gapNext) { // w prefers m to current
                // w is now engaged to m
                engagedTo[w] = m;
                freePeopleList.add(current); // current who was engaged is now free
            } else { // w keeps with current
                freePeopleList.add(m); // m needs to find another woman
            }
        }
        return engagedTo;
    }

    /**
     *
     * @param w A woman position in womanPreferences
     * @param m A man candidate for relationship with w
     * @param ex Current fiance of w
     * @return True is w prefers m over ex. False otherwise.
     */
    private boolean womanPrefers(int w, int m, int ex) {
        for (int i = 0; i < womanPreferences[w].length; i++) {
            int temp = womanPreferences[w][i];
            if (temp == m) {
                return true;
            } else if (temp == ex) {
                return false;
            }
        }
        System.out.println("Error in womanPref list " + w);
        return false;
    }

    public void printPreferences() {
        System.out.println("manPref:");
        printMatrix(manPreferences);
        System.out.println("womanPref:");
        printMatrix(womanPreferences);
    }

    public static void printMarriages(int[] marriage) {
        System.out.println("Married couples (woman + man): ");
        for(int i = 0; i < marriage.length; i++)
            System.out.println(i + " + " + marriage[i]);
    }

    private void log(String s)  {
        if (verbose) System.out.print(s);
    }  

    private static void printMatrix(int[][] m) {
        if(m == null) {
            System.out.println("<null>");
            return;
        }
        for(int x = 0; x < m.length; x++) {
            for(int y = 0; y < m[x].length; y++) {
                System.out.print(m[x][y] + " ");
            }
            System.out.println();
        }
    }

    static int[] selectPreferences(float[] line, float threshold) {
        int[] selectedScores = new int[line.length];
        for (int i = 0; i < selectedScores.length; i++) {
            selectedScores[i] = -1;
        }
        int selected = 0;
        for (int i = 0; i < line.length; i++) {
            int j = indexOfMinimum(line);
            if (j == -1 || line[j] >= threshold) break;
            selectedScores[selected] = j;
            selected++;
            line[j] = -1;
        }
        return selectedScores;
    }

    static int indexOfMinimum(float[] list) {
        int index = -1;
        for (int i = 0; i < list.length; i++) {
            if (list[i] != -1) {
                index = i;
                break;
            }
        }
        for (int i = index + 1; i < list.length; i++) {
            if (list[i] == -1) continue;
            if (list[i] < list[index])
                index = i;
        }
        return index;
    }
    
    static float[] copyRow(float[][] mat, int row) {
        float[] r = new float[mat[row].length];
        for (int i = 0; i < mat[row].length; i++) {
            r[i] = mat[row][i];
        }
        return r;
    }
    
    static float[] copyColumn(float[][] mat, int col) {
        float[] r = new float[mat.length];
        for (int i = 0; i < mat.length; i++) {
            r[i] = mat[i][col];
        }
        return r;
    }
}
