/*
 * Keeps one stack of node indices per tree as a slash-delimited string that starts with "/", such
 * as "/3/12/". Membership is a substring search for "/idx/". Pushing an index that is already
 * present throws. Callers pop by cutting the builder back to a length they saved earlier.
 */
package lanlaren.comparison.xml.comparator;

/**
 * Keeps, for each tree, the stack of node indices already followed through
 * references, so that no node is followed twice.
 */
public class Assessor {
    StringBuilder refStack1 = new StringBuilder("/");
    StringBuilder refStack2 = new StringBuilder("/");
    
    public Assessor pushToStack1(int idx) {
	try {
	    // A duplicate push is an error. sneakyThrow lets this checked Exception escape without a
	    // throws clause.
	    if(inStack1(idx)) throw (new Exception("Failed to append "+idx+" to ref-stack1 ("+refStack1+") due to duplications."));
	    refStack1.append(idx+"/");
	} catch (Exception e) {
	    throw sneakyThrow(e);
	}
	return this;
    }

    public Assessor pushToStack2(int idx) {
	try {
	    if(inStack2(idx)) throw (new Exception("Failed to append "+idx+" to ref-stack2 ("+refStack2+") due to duplications."));
	    refStack2.append(idx+"/");
	} catch (Exception e) {
	    throw sneakyThrow(e);
	}
	return this;
    }

    /**
     * Any side other than 1 goes to the second stack.
     */
    public Assessor pushToStack(int side, int idx) {
	if(side == 1) return pushToStack1(idx);
	else return pushToStack2(idx);
    }

    public boolean inStack1(int idx) {
	// Both slashes are needed: in "/12/", a search for "/2/" fails, whereas a bare "2" would
	// match.
	if(refStack1.indexOf("/"+idx+"/") != -1) return true;
	return false;
    }

    public boolean inStack2(int idx) {
	if(refStack2.indexOf("/"+idx+"/") != -1) return true;
	return false;
    }

    @Override
    public String toString() {
	return "("+refStack1+","+refStack2+")";
    }

    // rethrows the exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
	throw (T) thrown;
    }
}
