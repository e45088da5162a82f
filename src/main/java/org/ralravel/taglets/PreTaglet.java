/*
 * Renders the block-level "pre" javadoc tag, usable in constructor and method comments, under a
 * "Precondition:" header. register installs the taglet by name in the doclet's map and replaces
 * any earlier entry. Each tag becomes a table row, split at the first "//" into an expression and
 * a description.
 */
package org.ralravel.taglets;

import com.sun.javadoc.Tag;
import com.sun.tools.doclets.Taglet;

import java.util.Map;

public class PreTaglet implements Taglet
{
	private static final String NAME = "pre";
	private static final String HEADER = "Precondition:";
	
	public String getName()
	{
		return NAME;
	}

	public boolean inConstructor()
	{
		return true;
	}

	public boolean inField()
	{
		return false;
	}

	public boolean inMethod()
	{
		return true;
	}

	public boolean inOverview()
	{
		return false;
	}

	public boolean inPackage()
	{
		return false;
	}

	public boolean inType()
	{
		return false;
	}

	public boolean isInlineTag()
	{
		return false;
	}

	public static void register(Map tagletMap)
	{
		PreTaglet tag = new PreTaglet();
		Taglet t = (Taglet)tagletMap.get(tag.getName());
		if(t != null)
			tagletMap.remove(tag.getName());
		tagletMap.put(tag.getName(), tag);
	}

	public String toString(Tag tag)
	{
		// tag text is "expression // description"
		String[] frags = tag.text().split("//", 2);
		// A leading "//" leaves an empty expression cell.
		String comment = frags.length > 1 ? frags[1] : "";
		return "<dt><b>" + HEADER + "</b></dt><dd><table width=\"100%\" border=\"0\" style=\"background-color: #eff;\"><tr><td width=\"60%\"><code>" + frags[0] + "</code></td><td width=\"40%\"><small><em>" + comment + "</em></small></td></tr></table></dd>\n";
	}

	/**
	 * All tags passed in share a single header and table, one row each in array order. The
	 * fragments keep their surrounding spaces, so "i >= 0 // index" gives "i >= 0 " and " index".
	 * Zero tags return null.
	 */
	public String toString(Tag[] tags)
	{
		if(tags.length==0) return null;
		String result = "\n<dt><b>"+ HEADER + "</b></dt>";	
		result = result + "<dd><table width=\"100%\" border=\"0\" style=\"background-color: #eff;\">";
		for(int i = 0; i < tags.length; i++)
		{
			String[] frags = tags[i].text().split("//", 2);
			String comment = frags.length > 1 ? frags[1] : "";
			result += "<tr><td width=\"60%\"><code>" + frags[0] + "</code></td><td width=\"40%\"><small><em>" + comment + "</em></small></td></tr>";
		}
		return result + "</table></dd>\n";
	}
}
