package unnamed;

import java.util.ArrayList;

/** A form's values, as the options its submit action sends. */
public class ActionData
{
	public ActionOption[] options;

	public ActionData(ArrayList<KeyValuePair> values)
	{
		options = new ActionOption[values.size()];
		for (int i = 0; i < options.length; i++)
			options[i] = new ActionOption(values.get(i).key, values.get(i).value);
	}
}
