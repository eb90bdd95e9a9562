/*
 * Keeps one listener for update results. Each updateProgramList call starts a new background
 * thread that runs UpdateInfoTask, given this updater and the activity.
 */
package com.prirovex.mahandroidupdater.tools;

import android.app.Activity;
import android.util.Log;

public class Updater {

    UpdaterListener listener;
    public boolean loading = false;

    public void setUpdaterListiner(UpdaterListener updaterListener) {
        this.listener = updaterListener;
    }

    public void updateProgramList(final Activity activity) {

        Log.i("Test", "Update info called");

        new Thread(new UpdateInfoTask(this, activity)).start();

    }

}
