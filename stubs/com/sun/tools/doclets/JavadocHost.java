// Stand-in for JDK 8's javadoc, the host of old taglets: lets this JDK's javadoc run one unchanged,
// e.g. -taglet com.sun.tools.doclets.JavadocHost$Pre
package com.sun.tools.doclets;

import com.sun.source.doctree.DocTree;
import com.sun.source.doctree.UnknownBlockTagTree;
import com.sun.javadoc.Tag;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.lang.model.element.Element;

public class JavadocHost implements jdk.javadoc.doclet.Taglet
{
	public static class Pre extends JavadocHost
	{
		public Pre() throws Exception
		{
			super(org.ralravel.taglets.PreTaglet.class);
		}
	}

	public static class Post extends JavadocHost
	{
		public Post() throws Exception
		{
			super(org.ralravel.taglets.PostTaglet.class);
		}
	}

	public static class Invariant extends JavadocHost
	{
		public Invariant() throws Exception
		{
			super(org.ralravel.taglets.InvariantTaglet.class);
		}
	}

	private final Taglet taglet;

	JavadocHost(Class tagletClass) throws Exception
	{
		Map map = new HashMap();
		tagletClass.getMethod("register", Map.class).invoke(null, map);
		taglet = (Taglet)map.values().iterator().next();
	}

	public String getName()
	{
		return taglet.getName();
	}

	public boolean isInlineTag()
	{
		return taglet.isInlineTag();
	}

	public Set<Location> getAllowedLocations()
	{
		Set<Location> set = EnumSet.noneOf(Location.class);
		if(taglet.inConstructor()) set.add(Location.CONSTRUCTOR);
		if(taglet.inField()) set.add(Location.FIELD);
		if(taglet.inMethod()) set.add(Location.METHOD);
		if(taglet.inOverview()) set.add(Location.OVERVIEW);
		if(taglet.inPackage()) set.add(Location.PACKAGE);
		if(taglet.inType()) set.add(Location.TYPE);
		return set;
	}

	public String toString(List<? extends DocTree> trees, Element element)
	{
		Tag[] tags = new Tag[trees.size()];
		for(int i = 0; i < tags.length; i++)
		{
			String text = "";
			for(DocTree part : ((UnknownBlockTagTree)trees.get(i)).getContent())
				text += part;
			final String tagText = text;
			// Each Tag built here answers only text(), while JDK 8's com.sun.javadoc.Tag also
			// offers name(), kind(), holder() and position().
			tags[i] = () -> tagText;
		}
		return taglet.toString(tags);
	}
}
