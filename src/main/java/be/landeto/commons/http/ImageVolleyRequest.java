package be.landeto.commons.http;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import java.util.Map;

import util.VolleySupport;

public class ImageVolleyRequest extends Request<byte[]> {
	public ImageVolleyRequest(String url, Response.Listener<byte[]> listener, Response.ErrorListener errorListener) {
		// Method 0 is Volley's GET.
		super(0, url, errorListener);

		mListener = listener;
	}

	// Caches according to the "ETag" header with a hard expiry of about 1 minute and a soft expiry of about 50 seconds,
	// counted from the local time. The server's "Date" header is converted to a timestamp and kept as the server date.
	private Response.Listener<byte[]> mListener;
	/**
	 * Hard expiry is later than soft expiry, so between 50 and 59 s Volley may serve the cached
	 * bytes while it refreshes them.
	 */
	private static final long EXPIRE = 59000; //59 seconds
	private static final long SOFT_EXPIRE = 50000; //50 seconds

	@Override
	public void deliverResponse(byte[] response) {
		mListener.onResponse(response);
	}

	public long dateToTimeStamp(String dateStr)
	{
		long stamp = 0;

		try {
			stamp = VolleySupport.parse(dateStr).getTime();
		} catch (java.text.ParseException e) {
			// an unparseable date counts as 0
		}

		return stamp;
	}

	public Cache.Entry getCorrectEntry(NetworkResponse response)
	{
		long now = System.currentTimeMillis();

		long serverDate = 0;
		long ttl;
		long softTtl;

		String headerValue;

		Map<String, String> headers = response.headers;
		headerValue = headers.get("Date");
		if (headerValue != null) {
			serverDate = dateToTimeStamp(headerValue);
		}

		headerValue = headers.get("ETag");

		// Expiry counts from the device clock, not the server Date, and any Cache-Control header
		// is ignored. For example, now = 1000000 gives softTtl 1050000 and ttl 1059000.
		ttl = now + EXPIRE;
		softTtl = now + SOFT_EXPIRE;

		Cache.Entry entry = new Cache.Entry();
		entry.data = response.data;
		entry.etag = headerValue;
		entry.softTtl = softTtl;
		entry.ttl = ttl;
		entry.serverDate = serverDate;
		entry.responseHeaders = headers;

		return entry;
	}

	@Override
	public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
		byte[] data = response.data;
		Cache.Entry entry = getCorrectEntry(response);
		// Attaching the entry lets Volley cache these bytes under the request key.
		return Response.success(data, entry);
	}
}
