/*
 * Renders a block-level "invariant" javadoc tag as an "Invariant:" HTML section for the standard
 * doclet; the tag is accepted only in type comments. register installs one instance in the
 * doclet's taglet map under the tag name, and the doclet then calls a toString overload with the
 * tags it finds on a class. Each tag's text is split at its first "//" into an expression shown as
 * code and a description shown in italics, forming a two-column table row.
 */
package org.ralravel.taglets;

import com.sun.javadoc.Tag;
import com.sun.tools.doclets.Taglet;

import java.util.Map;

public class InvariantTaglet implements Taglet
{
	private static final String NAME = "invariant";
	private static final String HEADER = "Invariant:";
	
	public String getName()
	{
		return NAME;
	}

	public boolean inConstructor()
	{
		return false;
	}

	public boolean inField()
	{
		return false;
	}

	public boolean inMethod()
	{
		return false;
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
		return true;
	}

	public boolean isInlineTag()
	{
		return false;
	}

	/**
	 * Looks up the tag name first and removes any taglet already mapped to it, so this instance
	 * takes its place.
	 */
	public static void register(Map tagletMap)
	{
		InvariantTaglet tag = new InvariantTaglet();
		Taglet t = (Taglet)tagletMap.get(tag.getName());
		if(t != null)
			tagletMap.remove(tag.getName());
		tagletMap.put(tag.getName(), tag);
	}

	public String toString(Tag tag)
	{
		// tag text is "expression // description"
		String[] frags = tag.text().split("//", 2);
		// Text without "//" yields one fragment and an empty description.
		String comment = frags.length > 1 ? frags[1] : "";
		return "<dt><b>" + HEADER + "</b></dt><dd><table width=\"100%\" border=\"0\" style=\"background-color: #eff;\"><tr><td width=\"60%\"><code>" + frags[0] + "</code></td><td width=\"40%\"><small><em>" + comment + "</em></small></td></tr></table></dd>\n";
	}

	/**
	 * Emits one header and one table with a row per tag, in array order. An empty array returns
	 * null instead of an empty section.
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
