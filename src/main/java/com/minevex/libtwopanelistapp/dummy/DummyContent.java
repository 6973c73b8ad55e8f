/*
 * Two static collections are kept in step by addItem and clear: a list for display order and a map
 * from term to item for lookup by id. Both are shared by every fragment and activity in the
 * process.
 */
package com.minevex.libtwopanelistapp.dummy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The items that the list shows, refilled by TermListActivity.addCurrentData.
 */
public class DummyContent {

	/**
	 * The items in list order.
	 */
	public static List<DummyItem> ITEMS = new ArrayList<DummyItem>();

	/**
	 * The items by id, which is the term.
	 */
	public static Map<String, DummyItem> ITEM_MAP = new HashMap<String, DummyItem>();

	public static void addItem(DummyItem item) {
		ITEMS.add(item);
		// A duplicate id adds a second list row but replaces the map entry, so a lookup by that
		// term finds only the last item added.
		ITEM_MAP.put(item.id, item);
	}

	public static void clear() {
		ITEMS.clear();
		ITEM_MAP.clear();
	}

	/**
	 * A term and its meaning. The list shows the term.
	 */
	public static class DummyItem {
		public String id;
		public String content;

		public DummyItem(String id, String content) {
			this.id = id;
			this.content = content;
		}

		@Override
		public String toString() {
			return id;
		}
	}
}
