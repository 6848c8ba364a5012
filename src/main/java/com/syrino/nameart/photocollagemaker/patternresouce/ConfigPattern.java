/*
 * Builds the pattern choices as a list holding one entry, which pairs the heart icon drawable with
 * an empty image-id array.
 */
package com.syrino.nameart.photocollagemaker.patternresouce;

import com.syrino.nameart.R;

import java.util.ArrayList;
import java.util.List;

public class ConfigPattern {

	private static final int[] mSideal = new int[]{};

	public static List<PatternObject> mPatternObjectList() {
		List<PatternObject> list = new ArrayList<PatternObject>();
		list.add(new PatternObject(R.drawable.icon_heart, mSideal));
		return list;
	}
}
