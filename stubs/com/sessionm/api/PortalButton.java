package com.sessionm.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Stand-in for the SessionM SDK's portal button: it shows the given drawable and opens no
 * rewards portal.
 */
public class PortalButton extends ImageButton {
	public PortalButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setResourceId(int resId) {
		setImageResource(resId);
	}
}
