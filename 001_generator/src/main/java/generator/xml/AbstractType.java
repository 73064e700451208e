/*
 * Holds a type name; getNonQualifiedType keeps what follows the last dot, so java.util.List gives
 * List.
 */
package generator.xml;

public abstract class AbstractType {
	
	protected String type;

	public String getNonQualifiedType() {
		
		String nonQualifiedType = type;
		
		int index = type.lastIndexOf(".");

		if (index == -1)
			nonQualifiedType = type;
		else 
			nonQualifiedType = type.substring(index + 1);
		
		return nonQualifiedType;
	}

}
