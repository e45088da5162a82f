/*
 * Runs the system javadoc tool once over example/BoundedStack.java with the three taglet adapters
 * from target/classes, reads the generated page into a shared static string, and checks that each
 * kind of tag shows up as table rows under its own heading. The page is read in the @BeforeClass
 * method, so every page test depends on that run. The last three tests call the taglets directly:
 * register into a map, toString on hand-built tags, and an empty tag array.
 */
package org.ralravel.taglets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.javadoc.Tag;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import javax.tools.ToolProvider;
import org.junit.BeforeClass;
import org.junit.Test;

public class TagletsTest
{
	/**
	 * The tests compare this opening of every tag table character for character.
	 */
	private static final String TABLE = "<table width=\"100%\" border=\"0\" style=\"background-color: #eff;\">";

	private static String page;

	@BeforeClass
	public static void runJavadoc() throws Exception
	{
		// The nested adapter classes are named with $ because -taglet takes binary class names.
		String host = "com.sun.tools.doclets.JavadocHost$";
		int rc = ToolProvider.getSystemDocumentationTool().run(null, null, null, "-quiet", "-d", "target/example-doc", "-tagletpath", "target/classes",
			"-taglet", host + "Pre", "-taglet", host + "Post", "-taglet", host + "Invariant", "example/BoundedStack.java");
		// If javadoc fails, this return code is nonzero and the page read below would find no
		// file.
		assertEquals(0, rc);
		page = new String(Files.readAllBytes(Paths.get("target/example-doc/BoundedStack.html")), "UTF-8");
	}

	private static String row(String expression, String description)
	{
		// The text before the first "//" goes in the code cell and the rest goes in the
		// description, with spaces kept: "size() == 0 // starts empty" gives "size() == 0 " and "
		// starts empty".
		return "<tr><td width=\"60%\"><code>" + expression + "</code></td><td width=\"40%\"><small><em>" + description + "</em></small></td></tr>";
	}

	@Test
	public void preShowsEachTagAsARow()
	{
		assertTrue(page.contains("<b>Precondition:</b></dt><dd>" + TABLE
			+ row("item != null ", " null items are refused") + row("size() != items.length ", " room left, see http://example.org/spec")));
	}

	@Test
	public void postShowsInConstructorAndMethod()
	{
		assertTrue(page.contains("<b>Postcondition:</b></dt><dd>" + TABLE));
		assertTrue(page.contains(row("size() == 0 ", " starts empty")));
		assertTrue(page.contains(row("size() == old(size()) + 1 ", " one more item")));
	}

	@Test
	public void invariantShowsOnTheClassOnly()
	{
		// Equal first and last positions mean the heading occurs at most once, so the @invariant
		// on push produced no block.
		assertEquals(page.indexOf("<b>Invariant:</b>"), page.lastIndexOf("<b>Invariant:</b>"));
		assertTrue(page.contains("<b>Invariant:</b></dt><dd>" + TABLE
			+ row("size() >= 0 ", " never negative")));
		assertFalse(page.contains("not shown on a method"));
	}

	@Test
	public void registerReplacesAnEntryUnderTheTagsName()
	{
		Map map = new HashMap();
		map.put("pre", new PostTaglet());
		// register stores the taglet under "pre", replacing the PostTaglet there, so the size
		// stays 1.
		PreTaglet.register(map);
		assertEquals(1, map.size());
		assertTrue(map.get("pre") instanceof PreTaglet);
	}

	@Test
	public void textSplitsAtTheFirstSlashesInOneOrManyTags()
	{
		InvariantTaglet taglet = new InvariantTaglet();
		// The Tag interface has only text(), so a lambda can serve as a Tag.
		Tag noSlashes = () -> "x > 0";
		Tag leading = () -> "// only a description";
		Tag twoSlashes = () -> "url != null // see http://a.org";
		// All tags share one heading and one table, with rows in order: no "//" gives an empty
		// description, a leading "//" gives an empty expression, and only the first "//" splits.
		assertTrue(taglet.toString(new Tag[] { noSlashes, leading, twoSlashes }).endsWith(
			row("x > 0", "") + row("", " only a description") + row("url != null ", " see http://a.org") + "</table></dd>\n"));
		assertEquals("<dt><b>Invariant:</b></dt><dd>" + TABLE + row("url != null ", " see http://a.org")
			+ "</table></dd>\n", taglet.toString(twoSlashes));
	}

	@Test
	public void emptyArrayGivesNull()
	{
		assertNull(new PreTaglet().toString(new Tag[0]));
	}
}
