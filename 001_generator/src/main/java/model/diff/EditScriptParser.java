/*
 * Turns an edit script, given as bytes, into a class diff of accessed members for one class. The
 * constructor decodes the bytes into non-empty lines with XML entities undone. parse then walks
 * those lines and dispatches on each line's prefix. A change-propagated Operation line opens an
 * operation body diff, and the insert, delete and change lines handled after it report added,
 * removed or changed method calls, constructor calls and field accesses to that diff; each
 * finished diff joins classDiff. The walk state lives in fields that parse never resets, and
 * getClassDiff is read after parse.
 */
package model.diff;

import gr.dormetix.java.xmi.AccessedMember;
import gr.dormetix.java.xmi.FieldAccess;
import gr.dormetix.java.xmi.MethodCall;
import gr.dormetix.java.xmi.diff.AccessedMemberDiff;
import gr.dormetix.java.xmi.diff.UMLClassDiff;
import gr.dormetix.java.xmi.diff.UMLOperationBodyDiff;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class EditScriptParser {

	/**
	 * Script lines in file order, with empty ones dropped and &lt;, &gt; and &amp; decoded.
	 */
	private List<String> lines;
	private String className;
	private UMLClassDiff classDiff;
	/**
	 * Operation diff that edit lines are reported to; it is null until the first change-propagated
	 * Operation line, so edits handled before that are parsed but not recorded.
	 */
	private UMLOperationBodyDiff currentOperationBodyDiff;
	/**
	 * Last member built by processInsertDelete; it is only read within that same call.
	 */
	private AccessedMember currentAccessedMember;
	/**
	 * Set by parse to INSERT or DELETE just before each processInsertDelete call, which uses it to
	 * choose between reporting the member as added or as removed.
	 */
	private int parsingStatus;
	private static final int INSERT = 1;
	private static final int DELETE = 2;
	/**
	 * True only between a change-propagated Operation line and the next Operation edit line; while
	 * it is false, member edits are built but dropped.
	 */
	private boolean isChangePropagated = false;
	
	
	/**
	 * Reads the bytes with the platform default charset, the same one LanlaRenStandalone encodes
	 * the script with; a read failure is printed and keeps whatever lines were read before it.
	 */
	public EditScriptParser(byte[] editScriptResult, String className) {
		this.className = className;
		classDiff = new UMLClassDiff(className);
		lines = new ArrayList<String>();
		
		try {
			ByteArrayInputStream bstream = new ByteArrayInputStream(editScriptResult);
			DataInputStream in = new DataInputStream(bstream);
			
			BufferedReader br = new BufferedReader(new InputStreamReader(in));		  
			String strLine;
			// &amp; is decoded last so that a literal escaped &lt;, written as &amp;lt;, becomes
			// &lt; and is not decoded a second time into <.
			while ((strLine = br.readLine()) != null)   {
				// lanlaren keeps attribute values as escaped in the XML, e.g. List&lt;Item&gt;
				if(!strLine.equals(""))
					lines.add(strLine.replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&"));
			}
			in.close();
		} catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Walks the lines from last to first, so a change-propagated line is handled before the edit
	 * lines written above it in the script, and those edits are then reported to its operation.
	 */
	public void parse() {
		for(int i = lines.size()-1; i >= 0; i--) {
			String line = lines.get(i);
			if(line.startsWith("change-propagated")) {
				processChangePropagatedLine(line);
			}
			else if(line.startsWith("insert")) {
				parsingStatus = INSERT;
				processInsertDelete(line);
			}
			else if(line.startsWith("delete")) {
				parsingStatus = DELETE;
				processInsertDelete(line);
			}
			else if(line.startsWith("change(")) {
				processChange(line);
			}
		}
		
		// The last operation opened has no later change-propagated line to flush it, so it is
		// added here; empty diffs are skipped.
		if(currentOperationBodyDiff != null && !currentOperationBodyDiff.isEmpty()) {
			classDiff.addOperationBodyDiff(currentOperationBodyDiff);
		}
	}
	
	/**
	 * Handles lines of the form change(...) {Tag} old => {Tag} new: the old signature runs from
	 * just after the first tag up to =>, and the new one from just after the last tag to the end
	 * of the line.
	 */
	private void processChange(String line) {
		if(line.contains("{MethodCall}")) {
			// The offset 13 skips the 12-character {MethodCall} tag plus the one character after
			// it; the offsets 18 and 14 below do the same for {ConstructorCall} and {FieldAccess}.
			String method1 = line.substring(line.indexOf("{MethodCall}")+13, line.indexOf("=>"));
			String method2 = line.substring(line.lastIndexOf("{MethodCall}")+13, line.length());
			MethodCall methodCall1 = generateMethodCall(method1);
			MethodCall methodCall2 = generateMethodCall(method2);
			AccessedMemberDiff diff = new AccessedMemberDiff(methodCall1, methodCall2);
			
			if(isChangePropagated && currentOperationBodyDiff != null) {
				currentOperationBodyDiff.reportChangedAccessedMember(diff);
			}
		}
		else if (line.contains("{ConstructorCall}")) {
			String method1 = line.substring(line.indexOf("{ConstructorCall}")+18, line.indexOf("=>"));
			String method2 = line.substring(line.lastIndexOf("{ConstructorCall}")+18, line.length());
			
			MethodCall methodCall1 = generateConstructorCall(method1);
			MethodCall methodCall2 = generateConstructorCall(method2);
			
			AccessedMemberDiff diff = new AccessedMemberDiff(methodCall1, methodCall2);
			
			if(isChangePropagated && currentOperationBodyDiff != null) {
				currentOperationBodyDiff.reportChangedAccessedMember(diff);
			}
		}
		else if(line.contains("{FieldAccess}")) {
			String field1 = line.substring(line.indexOf("{FieldAccess}")+14, line.indexOf("=>"));
			String field2 = line.substring(line.lastIndexOf("{FieldAccess}")+14, line.length());
			
			FieldAccess fieldAccess1 = generateFieldAccess(field1);
			FieldAccess fieldAccess2 = generateFieldAccess(field2);
			
			AccessedMemberDiff diff = new AccessedMemberDiff(fieldAccess1, fieldAccess2);
			
			if(isChangePropagated && currentOperationBodyDiff != null) {
				currentOperationBodyDiff.reportChangedAccessedMember(diff);
			}
		}
		else if(line.contains("{Operation}"))  {
			//this is a change on an operation signature (not handled yet)
			isChangePropagated = false;
		}
	}

	/**
	 * Parses pkg.Cls.field(Type) into class pkg.Cls, field name field and class type Type; only
	 * the first argument token is used, and any others are ignored.
	 */
	private FieldAccess generateFieldAccess(String signature) {
		String subSignature = signature.substring(0, signature.lastIndexOf("("));
		
		String className = subSignature.substring(0, subSignature.lastIndexOf("."));
		String fieldName = subSignature.substring(subSignature.lastIndexOf(".")+1, subSignature.length());
		FieldAccess fieldAccess = new FieldAccess(className, fieldName);
		String arguments = signature.substring(signature.lastIndexOf("(")+1, signature.lastIndexOf(")"));
		String[] argumentTokens = splitArguments(arguments);
		for(int i=0;i<argumentTokens.length;i++) {
			String argument = argumentTokens[i];
			if(i==0)
				fieldAccess.setClassType(argument);
		}
		return fieldAccess;
	}

	/**
	 * A constructor signature keeps everything before the last ( as the class name, with an empty
	 * method name; as with method calls, the first token is the return type and the rest are
	 * parameters.
	 */
	private MethodCall generateConstructorCall(String signature) {
		String subSignature = signature.substring(0, signature.lastIndexOf("("));
		String arguments = signature.substring(signature.lastIndexOf("(")+1, signature.lastIndexOf(")"));
		
		MethodCall methodCall = new MethodCall(subSignature, "");
		methodCall.setConstructorCall(true);
		String[] argumentTokens = splitArguments(arguments);
		for(int i=0;i<argumentTokens.length;i++) {
			String argument = argumentTokens[i];
			if(i==0)
				methodCall.setReturnType(argument);
			else
				methodCall.addParameter(argument);
		}
		return methodCall;
	}

	/**
	 * Example: pkg.Cls.run(void, int, String) gives class pkg.Cls, method run and return type
	 * void, with parameters taken from the later tokens as split, leading spaces included. With
	 * empty parentheses, the single empty token becomes the return type and no parameter is added.
	 */
	private MethodCall generateMethodCall(String signature) {
		String subSignature = signature.substring(0, signature.lastIndexOf("("));
		
		String className = subSignature.substring(0, subSignature.lastIndexOf("."));
		String methodName = subSignature.substring(subSignature.lastIndexOf(".")+1, subSignature.length());
		MethodCall methodCall = new MethodCall(className, methodName);
		String arguments = signature.substring(signature.lastIndexOf("(")+1, signature.lastIndexOf(")"));
		String[] argumentTokens = splitArguments(arguments);
		for(int i=0;i<argumentTokens.length;i++) {
			String argument = argumentTokens[i];
			if(i==0)
				methodCall.setReturnType(argument);
			else
				methodCall.addParameter(argument);
		}
		return methodCall;
	}

	/**
	 * Uses the same signature rules as the generate methods but indexes the whole line, finding
	 * the tag and the parentheses by their last occurrence, so the member's signature must be the
	 * last one on the line. parsingStatus decides whether the member is reported as added or as
	 * removed.
	 */
	private void processInsertDelete(String line) {
		if(line.contains("{MethodCall}")) {
			String signature = line.substring(line.lastIndexOf("{MethodCall}")+13, line.lastIndexOf("("));
			String arguments = line.substring(line.lastIndexOf("(")+1, line.lastIndexOf(")"));
			
			String className = signature.substring(0, signature.lastIndexOf("."));
			String methodName = signature.substring(signature.lastIndexOf(".")+1, signature.length());
			MethodCall methodCall = new MethodCall(className, methodName);
			String[] argumentTokens = splitArguments(arguments);
			for(int i=0;i<argumentTokens.length;i++) {
				String argument = argumentTokens[i];
				if(i==0)
					methodCall.setReturnType(argument);
				else
					methodCall.addParameter(argument);
			}
			currentAccessedMember = methodCall;
			if(isChangePropagated && currentOperationBodyDiff != null) {
				if(parsingStatus == INSERT)
					currentOperationBodyDiff.reportAddedAccessedMember(currentAccessedMember);
				else if(parsingStatus == DELETE)
					currentOperationBodyDiff.reportRemovedAccessedMember(currentAccessedMember);
			}
		}
		else if (line.contains("{ConstructorCall}")) {
			String signature = line.substring(line.lastIndexOf("{ConstructorCall}")+18, line.lastIndexOf("("));
			String arguments = line.substring(line.lastIndexOf("(")+1, line.lastIndexOf(")"));
			MethodCall methodCall = new MethodCall(signature, "");
			methodCall.setConstructorCall(true);
			String[] argumentTokens = splitArguments(arguments);
			for(int i=0;i<argumentTokens.length;i++) {
				String argument = argumentTokens[i];
				if(i==0)
					methodCall.setReturnType(argument);
				else
					methodCall.addParameter(argument);
			}
			currentAccessedMember = methodCall;
			if(isChangePropagated && currentOperationBodyDiff != null) {
				if(parsingStatus == INSERT)
					currentOperationBodyDiff.reportAddedAccessedMember(currentAccessedMember);
				else if(parsingStatus == DELETE)
					currentOperationBodyDiff.reportRemovedAccessedMember(currentAccessedMember);
			}
		}
		else if(line.contains("{FieldAccess}")) {
			String signature = line.substring(line.lastIndexOf("{FieldAccess}")+14, line.lastIndexOf("("));
			String className = signature.substring(0, signature.lastIndexOf("."));
			String fieldName = signature.substring(signature.lastIndexOf(".")+1, signature.length());
			FieldAccess fieldAccess = new FieldAccess(className, fieldName);
			String arguments = line.substring(line.lastIndexOf("(")+1, line.lastIndexOf(")"));
			String[] argumentTokens = splitArguments(arguments);
			for(int i=0;i<argumentTokens.length;i++) {
				String argument = argumentTokens[i];
				if(i==0)
					fieldAccess.setClassType(argument);
			}
			currentAccessedMember = fieldAccess;
			if(isChangePropagated && currentOperationBodyDiff != null) {
				if(parsingStatus == INSERT)
					currentOperationBodyDiff.reportAddedAccessedMember(currentAccessedMember);
				else if(parsingStatus == DELETE)
					currentOperationBodyDiff.reportRemovedAccessedMember(currentAccessedMember);
			}
		}
		else if(line.contains("{Operation}")) {
			//this is a change on an operation signature (not handled yet)
			isChangePropagated = false;
		}
	}

	/**
	 * Flushes the operation diff in progress before anything else, so each operation's edits are
	 * stored when the next change-propagated line starts; only lines carrying {Operation} open a
	 * new diff and switch reporting on.
	 */
	private void processChangePropagatedLine(String line) {
		if(currentOperationBodyDiff != null && !currentOperationBodyDiff.isEmpty()) {
			classDiff.addOperationBodyDiff(currentOperationBodyDiff);
		}
		
		if(line.contains("{Operation}")) {
			isChangePropagated = true;
			String signature = line.substring(line.lastIndexOf("{Operation}")+12, line.length());
			String methodName = signature.substring(0, signature.indexOf("("));
			boolean isConstructor = false;
			// Example: with className org.x.Block, an operation named Block counts as a
			// constructor, as does one named org.x.Block; for a constructor the first token is a
			// parameter, not a return type.
			if(className.endsWith("." + methodName) || className.equals(methodName))
				isConstructor = true;
			
			String parameters = signature.substring(signature.indexOf("(")+1, signature.lastIndexOf(")"));
			String[] parameterTokens = splitArguments(parameters);
			StringBuilder sb = new StringBuilder();
			sb.append(methodName);
			String returnType = null;
			sb.append("(");
			// Builds name(params) : ret; for example, tokens int, a and b for method m give m(a,
			// b) : int, and a lone token int gives m() : int. A constructor gets no return part.
			for(int i=0;i<parameterTokens.length;i++) {
				String parameter = parameterTokens[i];
				if(i==0 && !isConstructor) {
					returnType = parameter;
				}
				else {
					sb.append(parameter);
					if(i<parameterTokens.length-1)
						sb.append(", ");
				}
			}
			sb.append(")");
			if(returnType != null) {
				sb.append(" : ");
				sb.append(returnType);
			}
			String operation = sb.toString();
			currentOperationBodyDiff = new UMLOperationBodyDiff(operation);
		}
	}

	// splits at the commas outside <...>, which type arguments such as Map<K, V> hold
	private String[] splitArguments(String arguments) {
		StringBuilder sb = new StringBuilder(arguments);
		int depth = 0;
		// Example: Map<K, V>, int splits into Map<K, V> and int, the second with its leading
		// space; an empty string yields one empty token.
		for(int i=0;i<sb.length();i++) {
			if(sb.charAt(i) == '<')
				depth++;
			else if(sb.charAt(i) == '>')
				depth--;
			else if(sb.charAt(i) == ',' && depth == 0)
				sb.setCharAt(i, '\n');
		}
		// a line read from the script holds no line break
		return sb.toString().split("\n");
	}

	/**
	 * Holds the operation diffs added so far, so it is complete only after parse has run.
	 */
	public UMLClassDiff getClassDiff() {
		return this.classDiff;
	}
	
	public static void main(String[] args) {
		String filename = "usage1.xml.sct";
		File file = new File(filename);
		String className = "org.jfree.chart.block.BlockContainer";
	}
}
