/*
 * Rows come from an ArrayAdapter over the live static DummyContent.ITEMS, so each row shows an
 * item's toString, which is its term. Taps are passed by id to the host activity, which is
 * captured in onAttach. After the host refills DummyContent, it calls refreshList to redraw.
 * setActivateOnItemClick needs the list view, so it may only be called once the view exists.
 */
package com.minevex.libtwopanelistapp;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.minevex.libtwopanelistapp.dummy.DummyContent;

/**
 * A list fragment representing a list of Items. In two-pane mode, the list item that is
 * tapped stays activated.
 * <p>
 * Activities containing this fragment MUST implement the {@link Callbacks} interface.
 */
public class TermListFragment extends ListFragment {

	/**
	 * A callback interface that all activities containing this fragment must implement.
	 */
	public interface Callbacks {
		/**
		 * Callback for when an item has been selected.
		 */
		public void onItemSelected(String id);
	}

	private Callbacks mCallbacks;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Set here rather than in onCreate: the activity fills DummyContent after its layout,
		// and so this fragment, is inflated.
		setListAdapter(new ArrayAdapter<DummyContent.DummyItem>(getActivity(),
				android.R.layout.simple_list_item_activated_1, android.R.id.text1, DummyContent.ITEMS));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException when the host does not implement Callbacks.
		mCallbacks = (Callbacks) activity;
	}

	@Override
	public void onListItemClick(ListView listView, View view, int position, long id) {
		super.onListItemClick(listView, view, position, id);
		// The position indexes ITEMS itself, which the adapter shares, so after a refill position
		// 1 is the second item of the new contents.
		mCallbacks.onItemSelected(DummyContent.ITEMS.get(position).id);
	}

	/**
	 * Turns on activate-on-click mode. When this mode is on, list items will be given the
	 * 'activated' state when touched.
	 */
	public void setActivateOnItemClick(boolean activateOnItemClick) {
		// getListView throws IllegalStateException before the content view is created. SINGLE
		// keeps the tapped row activated; NONE turns activation off.
		getListView().setChoiceMode(activateOnItemClick ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_NONE);
	}

	/**
	 * Shows DummyContent again after the activity has refilled it.
	 */
	public void refreshList() {
		((ArrayAdapter<?>) getListAdapter()).notifyDataSetChanged();
	}
}
