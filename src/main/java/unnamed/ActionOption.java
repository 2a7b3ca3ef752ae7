package unnamed;

import java.io.Serializable;

/** A value sent with an action: a form field's name and what was entered. */
public class ActionOption implements Serializable
{
	private static final long serialVersionUID = 1L;

	public String name;
	public String value;

	public ActionOption(String name, String value)
	{
		this.name = name;
		this.value = value;
	}
}
