/*
 * Per-row text watcher for the evaluate list: each row's box gets one bound to its position, and
 * only the finished edit is used.
 */
package com.garsator.yimi.app.shop.adapter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Records the comment typed in one row's box under that row's position in EvaluateAdapter.contents.
 */
class EvaluateTextWatcher implements TextWatcher {
	final EvaluateAdapter adapter;
	final int position;

	EvaluateTextWatcher(EvaluateAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Stores the whole text after every change, replacing the row's earlier entry.
		EvaluateAdapter.contents.put(position, s.toString());
	}
}
