/*
 * Keeps one process-wide tally of selections keyed by string, with PhotoGridFragment passing image
 * paths, and caps the total across all keys at a maxCount that defaults to 9. A key with no
 * selection is absent from the map rather than stored as zero, so containsKey doubles as the
 * selected test.
 */
package org.calmebex.lib.sysphotoselector;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class SelectionManager
{
	private static SelectionManager instance = null;
	private SelectionManager()
	{
		counts = new HashMap<String, Integer>();
		maxCount = 9;
	}

	/**
	 * The instance is created lazily. Only this method is synchronized; the counting methods are
	 * not.
	 */
	public static synchronized SelectionManager getInstance()
	{
		if (instance == null)
		{
			instance = new SelectionManager();
		}
		return instance;
	}
	
	private HashMap<String, Integer> counts;
	private int maxCount ;
	/**
	 * putAll overwrites the count of any key already present instead of adding to it.
	 */
	public void addCounts(Map<String, Integer> data)
	{
		counts.putAll(data);
	}
	public void decrement(String key)
	{
		if (counts.containsKey(key))
		{
			Integer c = counts.get(key);
			int count = Integer.valueOf(c) - 1;
			// Dropping the key at zero or below makes isSelected false for an item decremented
			// back to nothing.
			if (count <= 0)
			{
				counts.remove(key);
			}
			else
			{
				counts.put(key, count);
			}
		}
	}
	public void clear()
	{
		counts.clear();
	}
	
	public void increment(String key)
	{
		if (counts.containsKey(key))
		{
			Integer c = counts.get(key);
			int count = Integer.valueOf(c) + 1;
			counts.put(key, count);
		}
		else
		{
			counts.put(key, 1);
		}
	}
	
	/**
	 * Returns the live map, so any change the caller makes alters the tally.
	 */
	public HashMap<String, Integer> getCounts() {
		return counts;
	}

	public boolean isSelected(String key)
	{
		if (counts.containsKey(key))
		{
			return true;
		}
		
		return false;
	}

	public int getCount(String key)
	{
		if (isSelected(key))
		{
			return counts.get(key);
		}
		return 0;
	}

	public void setMaxCount(int cnt)
	{
		maxCount = cnt;
	}
	public boolean hasRoom()
	{
		int totalCount = 0;
		Set<Entry<String, Integer>> entries = counts.entrySet();
		for (Entry<String, Integer> entry : entries) {
			// Example: counts {a=2, b=1} with maxCount 9 give a total of 3, so hasRoom is true. An
			// empty map gives 0, which is true whenever maxCount is positive.
			totalCount += Integer.valueOf(String.valueOf(entry.getValue()));
		}
		return  totalCount < maxCount;
	}
}
