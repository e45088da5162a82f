// Stand-in for JDK 8's com.sun.javadoc.Tag (tools.jar), which no registry here serves: only the member the taglets call.
package com.sun.javadoc;

public interface Tag
{
	/** The tag's text after its name. */
	String text();
}
