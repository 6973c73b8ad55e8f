/*
 * The term is looked up once, when the fragment is created, and the view is a bare TextView built
 * in code, with no layout resource.
 */
package com.minevex.libtwopanelistapp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minevex.libtwopanelistapp.dummy.DummyContent;

/**
 * A fragment representing a single Item detail screen: the meaning of the term given as the
 * "item_id" argument. It is either contained in a {@link TermListActivity} in two-pane mode
 * (on tablets) or a {@link TermDetailActivity} on handsets.
 */
public class TermDetailFragment extends Fragment {

	private DummyContent.DummyItem mItem;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The arguments must be set before the fragment is created, or getArguments() is null and
		// this throws; an unknown id leaves mItem null.
		mItem = DummyContent.ITEM_MAP.get(getArguments().getString("item_id"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView rootView = new TextView(getActivity());
		// With no item, the view is an empty TextView instead of an error.
		if (mItem != null) {
			rootView.setText(mItem.content);
		}
		return rootView;
	}
}
