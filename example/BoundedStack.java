/**
 * A stack of strings that holds at most a fixed number of items.
 *
 * @invariant size() >= 0 // never negative
 */
public class BoundedStack
{
	private final String[] items;
	private int size;

	/**
	 * @param capacity the most items it holds
	 * @pre capacity > 0 // room for one item at least
	 * @post size() == 0 // starts empty
	 */
	public BoundedStack(int capacity)
	{
		items = new String[capacity];
	}

	/**
	 * Adds an item on top.
	 *
	 * @param item the item to add
	 * @pre item != null // null items are refused
	 * @pre size() != items.length // room left, see http://example.org/spec
	 * @post size() == old(size()) + 1 // one more item
	 * @invariant not shown on a method
	 */
	public void push(String item)
	{
		items[size++] = item;
	}

	/** @return the number of items */
	public int size()
	{
		return size;
	}
}
