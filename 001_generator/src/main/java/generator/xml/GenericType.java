/*
 * Parses a generic type string such as Map<String,List<Integer>> into a tree. The tree holds the
 * raw name and one child per type argument: a LeafType for a plain name, or a nested GenericType
 * for an argument with its own angle brackets. toString prints the tree back without packages.
 */
package generator.xml;

import java.util.ArrayList;
import java.util.List;

public class GenericType extends AbstractType {
	
	private List<AbstractType> types;
	
	public GenericType(String typeName) {
		
		types = new ArrayList<AbstractType>();
		
		// The raw type is the text before the first '<', and the arguments are the text between it
		// and the last '>'; both brackets must be present or substring throws.
		this.type = typeName.substring(0, typeName.indexOf("<"));
		
		String genericWithoutTags = typeName.substring(typeName.indexOf("<") + 1, typeName.lastIndexOf(">"));
		
		String [] parts = genericWithoutTags.split(","); 
		List<String> finalParts = new ArrayList<String>();
		
		// Rejoin parts that were split inside nested generic arguments
		StringBuilder sb = new StringBuilder();
		for(String part : parts) {
			if(sb.length() > 0)
				sb.append(",");
			sb.append(part);
			
			int gtoccurrences = countOccurrences(sb.toString(), '>');
			int ltoccurrences = countOccurrences(sb.toString(), '<');
			// A piece is complete once its '<' and '>' counts match: for String,List<A,B> the
			// pieces List<A and B> join back into List<A,B>.
			if (gtoccurrences == ltoccurrences) {
				finalParts.add(sb.toString());
				sb = new StringBuilder();
			}
		}
		
		for(String part : finalParts) {
			if(!part.contains("<") && !part.contains(">")) {
				LeafType leaf = new LeafType(part);
				types.add(leaf);
			}
			else {
				GenericType gen = new GenericType(part);
				types.add(gen);
			}
		}
	}
	
	private int countOccurrences(String haystack, char needle) {
	    int count = 0;
	    for (int i=0; i < haystack.length(); i++) {
	        if (haystack.charAt(i) == needle) {
	             count++;
	        }
	    }
	    return count;
	}

	public void addType(AbstractType type) {
		this.types.add(type);
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(getNonQualifiedType());
		sb.append("<");
		int counter = 1;
		for(AbstractType type : this.types) {
			sb.append(type.toString());
			if(counter < this.types.size())
				sb.append(", ");
			counter++;
		}
		sb.append(">");
		
		return sb.toString();
	}
	
}
