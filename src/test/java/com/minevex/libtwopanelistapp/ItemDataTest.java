/*
 * The tests pin ItemData's ordering and matching. Natural order must put "Zebra" before "apple",
 * as a case-sensitive comparison of the terms does, since capitals come first. OrderByMeaning must
 * order by meaning. isSimilarTo must match terms that differ only in case and must return false
 * for null.
 */
package com.minevex.libtwopanelistapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ItemDataTest {
	@Test
	public void sortsByTermOrMeaningAndMatchesIgnoringCase() {
		ItemData apple = new ItemData("apple", "a fruit");
		ItemData zebra = new ItemData("Zebra", "b animal");
		List<ItemData> items = new ArrayList<ItemData>(Arrays.asList(apple, zebra));
		Collections.sort(items);
		assertEquals(Arrays.asList(zebra, apple), items);
		Collections.sort(items, new ItemData.OrderByMeaning());
		assertEquals(Arrays.asList(apple, zebra), items);

		assertTrue(apple.isSimilarTo(new ItemData("APPLE", "other")));
		assertFalse(apple.isSimilarTo(zebra));
		assertFalse(apple.isSimilarTo(null));
	}
}
