/* Stand-in server (see StubServer): the image viewer's page and the picture of a source id. */
package cn.zhui.stub;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class PhotoApi
{
	static void register(final StubServer server)
	{
		server.route("/photo/View", p -> page(server, p));
		server.route("/photo/Image", p -> picture(server, p));
	}

	/** The stored picture of the source id, or null (404) for an unknown one. */
	static JSONObject photo(StubServer server, Map<String, String> p) throws Exception
	{
		return server.data.getJSONObject("photos").optJSONObject(p.getOrDefault("SourceID", ""));
	}

	static StubServer.Reply page(StubServer server, Map<String, String> p) throws Exception
	{
		JSONObject photo = photo(server, p);
		if (photo == null)
			return null;
		String html = "<html><head><title>" + photo.getString("title") + "</title></head><body style=\"margin:0;background:#000;color:#fff\">"
				+ "<img style=\"width:100%\" src=\"/photo/Image.aspx?SourceID=" + p.get("SourceID") + "\"><p>" + photo.getString("title") + "</p></body></html>";
		return new StubServer.Reply("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), 200);
	}

	/** A generated picture of the photo's size. */
	static StubServer.Reply picture(StubServer server, Map<String, String> p) throws Exception
	{
		JSONObject photo = photo(server, p);
		if (photo == null)
			return null;
		Map<String, String> size = new HashMap<String, String>();
		size.put("_path", "/photo/" + p.get("SourceID"));
		size.put("w", String.valueOf(photo.getInt("w")));
		size.put("h", String.valueOf(photo.getInt("h")));
		return CoreApi.image(size);
	}
}
