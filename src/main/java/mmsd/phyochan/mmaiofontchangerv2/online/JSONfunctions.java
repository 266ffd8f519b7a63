package mmsd.phyochan.mmaiofontchangerv2.online;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

public class JSONfunctions {
	/**
	 * Reads the whole text at url and parses it. A failed read or bad JSON gives an empty
	 * JSONObject.
	 */
	public static JSONObject getJSONfromURL(String url) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(url).openStream(), "UTF-8"));
			StringBuilder text = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				text.append(line).append("\n");
			}
			reader.close();
			return new JSONObject(text.toString());
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return new JSONObject();
	}
}
