package be.landeto.commons.api;

import com.android.volley.DefaultRetryPolicy;

/**
 * Volley retry policy with a 15 s timeout and two retries. Each retry adds timeout times the
 * multiplier, so the timeouts are 15000, 30000 and 60000 ms.
 */
public class LandetoRetryPolicy extends DefaultRetryPolicy {

	/** The default socket timeout in milliseconds */
	public static final int DEFAULT_TIMEOUT_MS = 15000;

	/** The default number of retries */
	public static final int DEFAULT_MAX_RETRIES = 2;

	/** The default backoff multiplier */
	public static final float DEFAULT_BACKOFF_MULT = 1f;

	public LandetoRetryPolicy()
	{
		super(DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT);
	}
}
