// Stand-in for JDK 8's com.sun.tools.doclets.Taglet (tools.jar): the members that the taglets implement and javadoc calls.
package com.sun.tools.doclets;

import com.sun.javadoc.Tag;

public interface Taglet
{
	String getName();

	boolean inConstructor();

	boolean inField();

	boolean inMethod();

	boolean inOverview();

	boolean inPackage();

	boolean inType();

	boolean isInlineTag();

	String toString(Tag tag);

	String toString(Tag[] tags);
}
