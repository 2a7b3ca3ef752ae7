package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.view.ActionView;

/**
 * Keeps an input row's text at 140 characters or fewer and shows the current length in its counter
 * view.
 */
public final class TextLimitWatcher implements TextWatcher {
	private ActionView actionView;
	private InputRowLayout inputRow;
	public TextLimitWatcher(ActionView actionView, InputRowLayout inputRow) {
		this.actionView = actionView;
		this.inputRow = inputRow;
	}
	
	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// Trimming through setText calls this watcher again, so the counter ends showing 140; the
		// red colour set afterwards stays.
		inputRow.counterView.setText(inputRow.editText.getText().length() + actionView.getResources().getString(R.string.limit_text));
		if(inputRow.editText.getText().length() > 140) {
			inputRow.editText.setText(inputRow.editText.getText().subSequence(0, 140));
			inputRow.counterView.setTextColor(Color.RED);
		} else {
			inputRow.counterView.setTextColor(actionView.getResources().getColor(R.color.lightgray));
		}
	}

}
