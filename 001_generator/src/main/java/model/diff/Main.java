/*
 * Prints a full diff, with all relationship types enabled, of every class across two example
 * source directories.
 */
package model.diff;

public class Main {

    public static void main(String[] args) throws Exception {
        String srcDir1 = "example/version1";
        String srcDir2 = "example/version2";
        SourceDiff srcDiff = new SourceDiff();
        srcDiff.setFullDiff();
        System.out.println(srcDiff.diff("",srcDir1, srcDir2));
    }

}
