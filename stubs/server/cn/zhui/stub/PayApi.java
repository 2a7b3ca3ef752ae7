/* Stand-in server (see StubServer): the pay list, the orders it makes, and the Alipay client's installer. */
package cn.zhui.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

final class PayApi
{
	static void register(final StubServer server)
	{
		server.route("/pay/PayList", p -> payList(server, p));
		server.route("/pay/Order", p -> order(server, p));
		server.route("/pay/Installer", p -> new StubServer.Reply("application/vnd.android.package-archive", "stand-in Alipay client installer".getBytes(StandardCharsets.UTF_8), 200));
	}

	/** The ways to pay for the goods the action names (its SourceID). */
	static String payList(StubServer server, Map<String, String> p) throws Exception
	{
		String goodsId = p.getOrDefault("SourceID", "");
		JSONObject goods = server.data.getJSONObject("payGoods").optJSONObject(goodsId);
		if (goods == null)
			return StubServer.answer(false, "Not found", "No goods " + goodsId);
		JSONObject answer = new JSONObject().put("status", StubServer.status(true, goods.getString("subject") + " " + goods.getString("amount"), ""));
		return answer.put("payInfo", goodsId).put("payList", server.data.getJSONArray("payWays")).toString();
	}

	/** Makes an unpaid order of the goods for a way to pay, kept under "payOrders". */
	static String order(StubServer server, Map<String, String> p) throws Exception
	{
		JSONObject goods = server.data.getJSONObject("payGoods").optJSONObject(p.getOrDefault("PayInfo", ""));
		if (goods == null)
			return StubServer.answer(false, "No order", "No goods " + p.get("PayInfo"));
		JSONArray ways = server.data.getJSONArray("payWays");
		boolean known = false;
		for (int i = 0; i < ways.length(); i++)
			known |= String.valueOf(ways.getJSONObject(i).getInt("code")).equals(p.get("PayCode"));
		if (!known)
			return StubServer.answer(false, "No order", "No way to pay " + p.get("PayCode"));
		String id;
		synchronized (server.data)
		{
			JSONObject orders = server.data.optJSONObject("payOrders");
			if (orders == null)
				server.data.put("payOrders", orders = new JSONObject());
			id = "ZH" + (orders.length() + 1);
			orders.put(id, new JSONObject().put("goods", p.get("PayInfo")).put("amount", goods.getString("amount")).put("payCode", p.get("PayCode")).put("paid", false));
		}
		String info = "out_trade_no=\"" + id + "\"&subject=\"" + goods.getString("subject") + "\"&total_fee=\"" + goods.getString("amount") + "\"";
		return new JSONObject().put("status", StubServer.status(true, "", "")).put("orderId", id).put("orderInfo", info).toString();
	}
}
