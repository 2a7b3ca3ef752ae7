package unnamed;

import cn.zhui.client2170928.view.ActionView;

/**
 * Stores key and value exactly as passed, without checks.
 */
public final class KeyValuePair {
	public String key;
	public String value;
	public KeyValuePair(ActionView v, String name, String text) {
		key = name;
		value = text;
	}
}
