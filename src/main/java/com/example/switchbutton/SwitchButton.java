package com.example.switchbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * Two-state switch used by the settings layout. The platform switch draws both states and keeps the
 * checked flag and its listener.
 */
public class SwitchButton extends Switch {

	/**
	 * Two-argument constructor so the settings layout can inflate it from XML.
	 */
	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
