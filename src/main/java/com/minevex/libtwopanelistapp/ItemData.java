/*
 * Holds a term and its meaning for the list. The natural ordering sorts by term and is
 * case-sensitive, while OrderByMeaning sorts by meaning.
 */
package com.minevex.libtwopanelistapp;

import java.util.Comparator;

public class ItemData implements Comparable<ItemData>{
	private String	term;
	private String meaning;
	
	/**
	 * Uses empty strings so the getters never return null.
	 */
	ItemData()
	{
		setTerm("");
		setMeaning("");
	}
	
	ItemData(String t, String m)
	{
		setTerm(t);
		setMeaning(m);
	}
	
	public String getTerm() {
		return term;
	}
	
	/**
	 * new String(t) throws NullPointerException if t is null.
	 */
	public void setTerm(String t) {
		this.term = new String(t);
	}
	
	public String getMeaning() {
		return meaning;
	}
	
	public void setMeaning(String m) {
		this.meaning = new String(m);
	}
	public String toString()
	{
		return term;
	}

	public String getEqualsKey() {
		return term.toLowerCase();
	}
	
	/**
	 * Compares terms ignoring case, so "Birdie" and "birdie" count as similar even though
	 * compareTo orders them apart. A null argument gives false.
	 */
	public boolean isSimilarTo(ItemData other) {
		if(other != null)
		{
			return (getEqualsKey().equals(other.getEqualsKey()));
		}
		else
			return false;
	}

	@Override
	public int compareTo(ItemData another) {
		return this.getTerm().compareTo(another.getTerm());
	}
	public static class OrderByMeaning implements Comparator<ItemData>{

		@Override
		public int compare(ItemData o1, ItemData o2) {
			return o1.getMeaning().compareTo(o2.getMeaning());
		}
	}
}
