package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** An entry of a module page with its actions. */
public class MenuItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
}
