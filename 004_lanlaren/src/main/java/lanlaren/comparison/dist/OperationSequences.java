/*
 * Holds a list of candidate edit-operation sequences, each an ArrayList of EditOperation, and
 * combines them. product joins every sequence of this set with every sequence of another,
 * insertAfter puts an operation at the front of each sequence, and containsSequence tests for an
 * equal or equivalent member. addAllFrom shares list objects rather than copying them, so a later
 * insertAfter on either set changes both.
 */
package lanlaren.comparison.dist;

import java.util.ArrayList;
import java.util.Iterator;

import lanlaren.comparison.operations.EditOperation;

public class OperationSequences
{

	ArrayList sequences = new ArrayList();

	/**
	 * Lists count as equivalent when their sizes match and no operation of s1 overlaps a different
	 * operation of s2; two empty lists therefore match.
	 */
	static boolean containsEquivalent(ArrayList s1, ArrayList s2)
	{

		if (s1.size() != s2.size()) return false;
		EditOperation op;
		for (Iterator it = s1.iterator(); it.hasNext();)
		{
			op = (EditOperation) it.next();
			// check if any of the elements is not to be found
			Iterator it2;
			for (it2 = s2.iterator(); it2.hasNext();)
			{
				EditOperation op2 = (EditOperation) it2.next();
				if (!op.equals(op2) && op.overlaps(op2))
				{
					return false;
				}
			}

		}
		return true;
	}

	ArrayList addAllFrom(OperationSequences os)
	{
		System.out.println("\tAddAll");
		for (Iterator it = os.sequences.iterator(); it.hasNext();)
			sequences.add(it.next());

		return sequences;
	}

	/**
	 * Each joined sequence is a new list; if either set is empty, the product is empty.
	 */
	OperationSequences product(OperationSequences b)
	{
		OperationSequences result = new OperationSequences();

		for (Iterator itA = this.sequences.iterator(); itA.hasNext();)
		{
			ArrayList be = (ArrayList) itA.next();
			for (Iterator itB = b.sequences.iterator(); itB.hasNext();)
			{
				ArrayList ops = new ArrayList();
				ops.addAll(be);
				ops.addAll((ArrayList) itB.next()); // join
				result.sequences.add(ops);
			}
		}
		return result;
	}

	OperationSequences insertAfter(EditOperation op)
	{
		System.out.println("\tInsert After");

		ArrayList list;
		for (Iterator it = this.sequences.iterator(); it.hasNext();)
		{
			list = (ArrayList) it.next();

			list.add(0, op); //insert
		}

		return this;
	}


	boolean containsSequence(ArrayList newSeq)
	{

		ArrayList list;
		for (Iterator it = this.sequences.iterator(); it.hasNext();)
		{
			list = (ArrayList) it.next();
			if (newSeq.equals(list) || containsEquivalent(newSeq, list))
				return true;
		}
		return false;
	}

	public String toString()
	{
		return sequences.toString();
	}
}
