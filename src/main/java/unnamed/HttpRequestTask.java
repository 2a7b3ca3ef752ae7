package unnamed;

import java.io.IOException;

/** Reads the server's answer to a request; a refusal is a failure. */
public final class HttpRequestTask
{
	public UiCallback status;

	public HttpRequestTask(String text) throws Exception
	{
		status = UiCallback.parse(text);
		if (!status.success)
			throw new IOException(status.message);
	}
}
