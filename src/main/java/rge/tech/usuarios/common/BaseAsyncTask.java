package rge.tech.usuarios.common;

import android.os.AsyncTask;
import android.os.Looper;

/**
 * Pueden ser o no bloqueantes, si el último lo fué la variable se sigue teniendo puesta a true
 * y bloquearía el siguiente indefinidamente
 * por eso se limita la espera con maxRetries
 */

public class BaseAsyncTask extends AsyncTask<String, Void, Integer> {

	/**
	 * Static, so it is shared by every task. Any task finishing clears it.
	 */
	protected static volatile boolean isBloqueante= false;
	protected boolean isRunning = false;
	public boolean isRunning() {
		return isRunning;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		isRunning = true;
		int maxRetries = 10;
		// Only wait off the main thread: the flag is cleared on the main thread, so waiting there cannot succeed.
		while (isBloqueante && Looper.myLooper() != Looper.getMainLooper() && maxRetries-- > 0){
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
				// An interrupt clears the flag and ends the wait early.
				isBloqueante = false;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	protected int origen = 0;

	public void setOrigen(int origenHilo) {
		this.origen = origenHilo;
	}


	/**
	 * Método igual para todos los asynctask en el que necesitamos ejecutar algo cuando terminan
	 * 	 nos aseguramos de volver a dejar libre la tarea proceso
	 *  @param result resultado del asynctask
	 *  */
	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		isRunning = false;
		isBloqueante = false;
	}

	@Override
	protected Integer doInBackground(String... params) {
		return null;
	}
}
