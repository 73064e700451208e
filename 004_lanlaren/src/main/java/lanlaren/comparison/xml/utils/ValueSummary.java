/*
 * Pairs accumulated text with a flag; merge appends the other summary's text and keeps matched
 * true only while both are true.
 */
package lanlaren.comparison.xml.utils;

public class ValueSummary
{		
		boolean matched = true;
		String text = "";
		
		public ValueSummary()
		{	
		}
		public ValueSummary(String text, boolean matched)
		{
			this.matched = matched;
			this.text = text;			
		}
		void merge(ValueSummary summary)
		{
			this.text += summary.text;
			this.matched = this.matched && summary.matched; 
		}
}
