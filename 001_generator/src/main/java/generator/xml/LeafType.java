/*
 * Plain, non-generic type name; prints it without its package prefix.
 */
package generator.xml;

public class LeafType extends AbstractType {

	public LeafType(String type) {
		this.type = type;
	}
	
	@Override
	public String toString() {
		return getNonQualifiedType();
	}

}
