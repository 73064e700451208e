/*
 * Holds statistics for a comparison's first round and for its later rounds as public fields, and
 * renders them as indented XML-style text. The fields are only read here, so a caller must fill
 * them before calling toString.
 */
package lanlaren.comparison.xml.comparator;

/**
 * Report structure for reporting fields
 */
public class Report {
	/**
	 * Fields start at zero, so any field left unset is printed as 0.
	 */
	public long firstN1, firstN2, firstComTime, otherComTime, firstOpTime, otherOpTime;
	public int otherN;
	public long otherN1, otherN2;
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("<report>").append("\n");
		
		builder.append(" <first-round>").append("\n");
		builder.append("   <n1>").append(firstN1).append("</n1>").append("\n");
		builder.append("   <n2>").append(firstN2).append("</n2>").append("\n");
		builder.append("   <com-time>").append(firstComTime).append("</com-time>").append("\n");
		builder.append("   <op-time>").append(firstOpTime).append("</op-time>").append("\n");
		builder.append(" </first-round>").append("\n");

		
		builder.append(" <other-rounds>").append("\n");
		builder.append("   <n1>").append(otherN1).append("</n1>").append("\n");
		builder.append("   <n2>").append(otherN2).append("</n2>").append("\n");
		builder.append("   <com-time>").append(otherComTime).append("</com-time>").append("\n");
		builder.append("   <op-time>").append(otherOpTime).append("</op-time>").append("\n");
		
		// Only the later-rounds section has the count n, written after its two timings.
		builder.append("   <n>").append(otherN).append("</n>").append("\n");
		builder.append(" </other-rounds>").append("\n");
		
		builder.append("</report>").append("\n");
		return builder.toString();
	}
}
